/*
 * Groups the Serializable order record and holds nothing itself. Each record describes one
 * exchange order, including its state, its coin cost and the delivery details.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;

public class ExGoodOrder {

    /**
     * Serializable, so one order can be written whole with Java serialization, for example as a
     * single extra.
     */
    public static class OrderInfoDTO implements Serializable {
        private long id;
        private int state;
        /**
         * Boxed Long, so a missing creation time is null rather than 0; callers must check for
         * null before unboxing it.
         */
        private Long createDt;
        private String img;
        private String name;
        private int coinNumber;
        private int type;
        private String receiveInfo;

        public long getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public Long getCreateDt() {
            return createDt;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public int getCoinNumber() {
            return coinNumber;
        }

        /** The good's type: 2 is a physical good, delivered to an address. */
        public int getType() {
            return type;
        }

        /** The delivery details as ExConfirmActivity sent them (JSON). */
        public String getReceiveInfo() {
            return receiveInfo;
        }
    }
}
