/*
 * Read-only response made of a common part and a list of players. Each Player carries a did, a
 * head, a nick name and two flags.
 */
package com.raldador.youzi.bean;

import java.util.List;

public class PlayerList {
    private CommonDTO common;
    private List<Player> list;

    public CommonDTO getCommon() {
        return common;
    }

    public List<Player> getList() {
        return list;
    }

    public static class Player {
        private String did;
        private String head;
        private String nickName;
        private boolean followFlag;
        private boolean mutuallyFlag;

        public String getDid() {
            return did;
        }

        public String getHead() {
            return head;
        }

        public String getNickName() {
            return nickName;
        }

        public boolean isFollowFlag() {
            return followFlag;
        }

        /**
         * followFlag is the only mutable field, so a caller can update the follow state in place.
         * mutuallyFlag has no setter and does not change with it.
         */
        public void setFollowFlag(boolean followFlag) {
            this.followFlag = followFlag;
        }

        public boolean isMutuallyFlag() {
            return mutuallyFlag;
        }
    }
}
