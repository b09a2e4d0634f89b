/*
 * Holds a creation time, a user name, a head image string and an open flag, each with a getter and
 * a setter and no other logic, so every value is whatever the last write left.
 */
package com.raldador.youzi.bean;

/**
 * hongBaoOpen is public: callers set it both as the field and as the property isHongBaoOpen.
 */
public class NewUserHonBao {
    private long createTime;
    private String userName;
    private String userHeadImg;
    public boolean hongBaoOpen;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public void setHongBaoOpen(boolean hongBaoOpen) {
        this.hongBaoOpen = hongBaoOpen;
    }

    /**
     * Reads the same public field that callers may also write directly, so the property and the
     * field always agree.
     */
    public boolean isHongBaoOpen() {
        return hongBaoOpen;
    }
}
