// Stand-in for Umeng common (see UMConfigure): only the members this app calls.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
