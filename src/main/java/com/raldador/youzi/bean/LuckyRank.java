/*
 * Read-only ranking: the common block, a separate row named my, and the ranking list. The separate
 * row and the list entries use the same row type.
 */
package com.raldador.youzi.bean;

import java.util.List;

public class LuckyRank {
    private CommonDTO common;
    private RankingBean my;
    private List<RankingBean> ranking;

    public CommonDTO getCommon() {
        return common;
    }

    public RankingBean getMy() {
        return my;
    }

    public List<RankingBean> getRanking() {
        return ranking;
    }

    /**
     * One row: rank and base as ints, a head, nickname and did, and a follow flag.
     */
    public static class RankingBean {
        private int rank;
        private int base;
        private String head;
        private String nickname;
        private String did;
        private boolean followFlag;

        public int getRank() {
            return rank;
        }

        public int getBase() {
            return base;
        }

        public String getHead() {
            return head;
        }

        public String getNickname() {
            return nickname;
        }

        public String getDid() {
            return did;
        }

        public boolean isFollowFlag() {
            return followFlag;
        }

        /**
         * The only setter in the file; it lets the follow state change after the object is built.
         */
        public void setFollowFlag(boolean followFlag) {
            this.followFlag = followFlag;
        }
    }
}
