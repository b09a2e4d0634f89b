// Stand-in for Umeng Share (share SDK, not served): only the members this app calls.
// The app names no platform; the type is only that of the listener's parameter.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
}
