/*
 * Read-only follower and following counts together with the common block.
 */
package com.raldador.youzi.bean;

public class FansAndFollowCount {
    private CommonDTO common;
    private int followCount;
    private int fansCount;

    public CommonDTO getCommon() {
        return common;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getFansCount() {
        return fansCount;
    }
}
