/*
 * Read-only holder for a response with common data, a currency total and a list of entries, each
 * with a name, creation time, type and number. Entry createDt and number are primitives, so an
 * absent value reads as 0, while the top-level currency stays null.
 */
package com.raldador.youzi.bean;

import java.util.ArrayList;

public class AccountSerial {
    private CommonDTO common;
    private Integer currency;
    private ArrayList<ListBean> list;

    public CommonDTO getCommon() {
        return common;
    }

    public Integer getCurrency() {
        return currency;
    }

    public ArrayList<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private long createDt;
        private String type;
        private int number;

        public String getName() {
            return name;
        }

        public long getCreateDt() {
            return createDt;
        }

        public String getType() {
            return type;
        }

        public int getNumber() {
            return number;
        }
    }
}
