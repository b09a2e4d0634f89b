/*
 * Read-only holder for a promotion entry's picture, display limit, close flags and jump target,
 * which is a jump type with a game id or a success and fail URL. No member assigns a field, so
 * every getter returns 0, false or null unless the object is filled from outside.
 */
package com.raldador.youzi.bean;

public class ActPopularize {
    private int id;
    private int rule;
    private int dialogLimit;
    private String picture;
    private boolean closeButton;
    private int jumpType;
    private int gameId;
    private boolean clickClose;
    private String jumpSuccessUrl;
    private String jumpFailUrl;

    public int getId() {
        return id;
    }

    public int getRule() {
        return rule;
    }

    public int getDialogLimit() {
        return dialogLimit;
    }

    public String getPicture() {
        return picture;
    }

    public boolean isCloseButton() {
        return closeButton;
    }

    public int getJumpType() {
        return jumpType;
    }

    public int getGameId() {
        return gameId;
    }

    public boolean isClickClose() {
        return clickClose;
    }

    public String getJumpSuccessUrl() {
        return jumpSuccessUrl;
    }

    public String getJumpFailUrl() {
        return jumpFailUrl;
    }
}
