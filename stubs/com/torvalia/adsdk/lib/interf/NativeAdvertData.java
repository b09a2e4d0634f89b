// Stand-in for the Ptg ad SDK (com.torvalia.adsdk, not served): only the members this app calls, written from its callers.
package com.torvalia.adsdk.lib.interf;

import com.torvalia.adsdk.lib.model.PtgImageInfo;

import java.util.List;

/** Material of a native ad. getLogo is the icon URL; getAction 0 opens a page, 1 downloads. */
public interface NativeAdvertData {
    String getTitle();

    String getLogo();

    String getBrand();

    String getDesc();

    int getAction();

    List<PtgImageInfo> getImageList();
}
