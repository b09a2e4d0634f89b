/*
 * One game entry: a game id, the nested game details, display hints (label, highlight, style
 * type), an optional ad and a recent play time. The entry, its nested details and the Ad it holds
 * all implement Serializable, so a Game can be serialized as a whole. The only setters are for the
 * id, the game, the style type and the recent play time, so callers can build or adjust an entry
 * locally.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;

public class Game implements Serializable {
    /**
     * Kept apart from game.id, and nothing here keeps the two equal, so set both when building an
     * entry by hand.
     */
    private int gameId;
    private GameDTO game;
    private int label;
    private int highLight;
    private int styleType;
    private Ad ad;
    /**
     * Changeable through setRecentPlayTime, unlike the display hints other than styleType.
     */
    private long recentPlayTime;

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public GameDTO getGame() {
        return game;
    }

    public void setGame(GameDTO game) {
        this.game = game;
    }

    public int getLabel() {
        return label;
    }

    public int getHighLight() {
        return highLight;
    }

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public Ad getAd() {
        return ad;
    }

    public long getRecentPlayTime() {
        return recentPlayTime;
    }

    public void setRecentPlayTime(long recentPlayTime) {
        this.recentPlayTime = recentPlayTime;
    }

    /**
     * The game's own details, also used by ChatDetail messages and ClassifyGameList pages. Player
     * limits are ints, while dtUpdate is held as a string.
     */
    public static class GameDTO implements Serializable {
        private int id;
        private String name;
        private String roundIcon;
        private String squareIcon;
        private int maxPlaying;
        private int minPlaying;
        private String simpleDesc;
        private String subCategoryName;
        private String dtUpdate;
        private String microVideo;
        private String videoImg;
        private int gameVersionId;
        private String url;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRoundIcon() {
            return roundIcon;
        }

        public String getSquareIcon() {
            return squareIcon;
        }

        public int getMaxPlaying() {
            return maxPlaying;
        }

        public int getMinPlaying() {
            return minPlaying;
        }

        public String getSimpleDesc() {
            return simpleDesc;
        }

        public String getSubCategoryName() {
            return subCategoryName;
        }

        public String getDtUpdate() {
            return dtUpdate;
        }

        public String getMicroVideo() {
            return microVideo;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public int getGameVersionId() {
            return gameVersionId;
        }

        public String getUrl() {
            return url;
        }
    }
}
