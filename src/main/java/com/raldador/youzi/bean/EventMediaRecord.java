/*
 * Serializable pair of a saved file path and an int media type code.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;

public class EventMediaRecord implements Serializable {
    private String fileSavePath;
    private int mediaType;

    public String getFileSavePath() {
        return fileSavePath;
    }

    public int getMediaType() {
        return mediaType;
    }
}
