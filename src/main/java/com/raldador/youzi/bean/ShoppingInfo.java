/*
 * Read-only shop response made of a common part and a list of ListBean groups. Each group has a
 * name and a list of ExchangeSelectorVosBean entries, and each entry pairs one GoodsBean with a
 * person count and a day count. GoodsBean is the only Serializable type; the outer class and the
 * other nested types are not.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingInfo {
    private CommonDTO common;
    private List<ListBean> list;

    public CommonDTO getCommon() {
        return common;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private List<ExchangeSelectorVosBean> exchangeSelectorVos;

        public String getName() {
            return name;
        }

        public List<ExchangeSelectorVosBean> getExchangeSelectorVos() {
            return exchangeSelectorVos;
        }
    }

    public static class ExchangeSelectorVosBean {
        private GoodsBean goods;
        private int personCount;
        private int dayCount;

        public GoodsBean getGoods() {
            return goods;
        }

        public int getPersonCount() {
            return personCount;
        }

        public int getDayCount() {
            return dayCount;
        }
    }

    /**
     * Serializable even though the types that hold it are not, so a GoodsBean can be serialized on
     * its own. The price is a String, so any arithmetic on it needs parsing by the caller.
     */
    public static class GoodsBean implements Serializable {
        private long id;
        private int type;
        private String name;
        private String price;
        private int coinNumber;
        private String goodImg;
        private int limitPerson;
        private int limitDay;

        public long getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getCoinNumber() {
            return coinNumber;
        }

        public String getGoodImg() {
            return goodImg;
        }

        public int getLimitPerson() {
            return limitPerson;
        }

        public int getLimitDay() {
            return limitDay;
        }
    }
}
