/*
 * Read-only profile of one player: identity and display fields, follow and fan counts, a follow
 * flag, personal details, a close-relation limit with its list, and a list of games with per-game
 * points, time and ad values. Getters only, so no member changes state.
 */
package com.raldador.youzi.bean;

import java.util.List;

public class PlayerInfo {
    private CommonDTO common;
    private String did;
    private String head;
    private String nickName;
    private int followCount;
    private int fansCount;
    private boolean followFlag;
    /**
     * Boxed Integer, unlike the counts, so getSex can return null and needs a check before
     * unboxing.
     */
    private Integer sex;
    private String birthday2;
    private String constellation;
    private String address;
    /**
     * closeMax is a separate int from the closes list, and nothing here ties the list's size to
     * it, so the two may differ.
     */
    private int closeMax;
    private List<ClosesBrean> closes;
    private List<PlayerGame> list;

    public CommonDTO getCommon() {
        return common;
    }

    public String getDid() {
        return did;
    }

    public String getHead() {
        return head;
    }

    public String getNickName() {
        return nickName;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public Integer getSex() {
        return sex;
    }

    public String getBirthday2() {
        return birthday2;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getAddress() {
        return address;
    }

    public int getCloseMax() {
        return closeMax;
    }

    public List<ClosesBrean> getCloses() {
        return closes;
    }

    public List<PlayerGame> getList() {
        return list;
    }

    /**
     * Named getFollowFlag rather than isFollowFlag, unlike the Player and RankingBean types, which
     * use isFollowFlag.
     */
    public boolean getFollowFlag() {
        return followFlag;
    }

    /**
     * One entry of the closes list: the other player's did, head and nick name, type name and
     * square strings, a nullable Integer state and an int day count.
     */
    public static class ClosesBrean {
        private String closeDid;
        private String head;
        private String nickName;
        private String typeName;
        private String typeSquare;
        private Integer state;
        private int days;

        public String getCloseDid() {
            return closeDid;
        }

        public String getHead() {
            return head;
        }

        public String getNickName() {
            return nickName;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTypeSquare() {
            return typeSquare;
        }

        public Integer getState() {
            return state;
        }

        public int getDays() {
            return days;
        }
    }

    public static class PlayerGame {
        private Game.GameDTO game;
        private int points;
        private Integer second;
        private int ad;

        public Game.GameDTO getGame() {
            return game;
        }

        public int getPoints() {
            return points;
        }

        public Integer getSecond() {
            return second;
        }

        public int getAd() {
            return ad;
        }
    }
}
