// Stand-in for the Tencent GDT/YLH ad SDK (com.qq.e, not served): only the members this app calls, written from its callers.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    NOConfirm
}
