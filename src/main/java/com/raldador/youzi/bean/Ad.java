/*
 * Read-only holder for one ad's material: picture, title, description, video and jump settings.
 * Being Serializable matters because Game, itself Serializable, holds an Ad field, and Java
 * serialization of a Game with a non-null ad would fail if Ad were not Serializable.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;

public class Ad implements Serializable {
    private String materialPicture;
    private String materialTitle;
    private String materialDescription;
    private String materialVideo;
    private String materialJumpUrl;
    private String startFailedUrl;
    private int materialJumpType;

    public String getMaterialPicture() {
        return materialPicture;
    }

    public String getMaterialTitle() {
        return materialTitle;
    }

    public String getMaterialDescription() {
        return materialDescription;
    }

    public String getMaterialVideo() {
        return materialVideo;
    }

    public String getMaterialJumpUrl() {
        return materialJumpUrl;
    }

    public String getStartFailedUrl() {
        return startFailedUrl;
    }

    public int getMaterialJumpType() {
        return materialJumpType;
    }
}
