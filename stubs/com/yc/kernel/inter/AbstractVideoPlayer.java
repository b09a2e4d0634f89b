// Stand-in for YCVideoPlayer's kernel (video player, not served): only the members this app calls.
// The app names it only as VideoPlayer's type argument; no decoding kernel exists in this build.
package com.yc.kernel.inter;

public abstract class AbstractVideoPlayer {
}
