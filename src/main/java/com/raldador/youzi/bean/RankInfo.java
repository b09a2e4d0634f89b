/*
 * Ranking response made of a common part, the caller's own entry in my, and a ranking list. Both
 * use RankingBean, which holds a did, a head, a nick name, second, ads, points and a follow flag.
 */
package com.raldador.youzi.bean;

import java.util.List;

public class RankInfo {
    private CommonDTO common;
    /**
     * my is a separate object from the list entries, so setting followFlag on one does not change
     * a matching entry in the other.
     */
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

    public static class RankingBean {
        private String did;
        private String head;
        private String nickName;
        private int second;
        private int ads;
        private int points;
        private boolean followFlag;

        public String getDid() {
            return did;
        }

        public String getHead() {
            return head;
        }

        public String getNickName() {
            return nickName;
        }

        public int getSecond() {
            return second;
        }

        public int getAds() {
            return ads;
        }

        public int getPoints() {
            return points;
        }

        public boolean isFollowFlag() {
            return followFlag;
        }

        public void setFollowFlag(boolean followFlag) {
            this.followFlag = followFlag;
        }
    }
}
