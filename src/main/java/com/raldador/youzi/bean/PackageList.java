/*
 * Read-only response made of a common part and a list of prizes. Each prize has a type, a name, a
 * small image string, two long time values and a use flag, with getters only.
 */
package com.raldador.youzi.bean;

import java.util.List;

public class PackageList {
    private CommonDTO common;
    private List<PrizesDTO> prizes;

    public CommonDTO getCommon() {
        return common;
    }

    public List<PrizesDTO> getPrizes() {
        return prizes;
    }

    public static class PrizesDTO {
        private int type;
        private String name;
        private String smallImage;
        private long expireDate;
        private long createDt;
        private boolean isUse;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getSmallImage() {
            return smallImage;
        }

        public long getExpireDate() {
            return expireDate;
        }

        public long getCreateDt() {
            return createDt;
        }

        /**
         * Named isIsUse because the field itself is called isUse; returns false when the field was
         * never set.
         */
        public boolean isIsUse() {
            return isUse;
        }
    }
}
