/*
 * Read-only response made of a common part and a list of prizes. Each prize carries a name, a big
 * image string and a count, with getters only and no logic.
 */
package com.raldador.youzi.bean;

import java.util.List;

public class PackageIndex {
    private CommonDTO common;
    private List<PrizesDTO> prizes;

    public CommonDTO getCommon() {
        return common;
    }

    public List<PrizesDTO> getPrizes() {
        return prizes;
    }

    public static class PrizesDTO {
        private String name;
        private String bigImage;
        private int count;

        public String getName() {
            return name;
        }

        public String getBigImage() {
            return bigImage;
        }

        public int getCount() {
            return count;
        }
    }
}
