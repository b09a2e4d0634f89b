/*
 * Carries the server's answer on whether the user is a VIP.
 */
package com.raldador.youzi.bean;

public class VipBean {
    private boolean vip;

    public boolean isVip() {
        return vip;
    }
}
