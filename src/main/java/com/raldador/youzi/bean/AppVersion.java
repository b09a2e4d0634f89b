/*
 * Read-only pair of a numeric version code and a display version name.
 */
package com.raldador.youzi.bean;

public class AppVersion {
    private int versionCode;
    private String versionName;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
