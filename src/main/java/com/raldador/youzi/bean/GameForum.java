/*
 * Read-only page of posts, with the common block and an md5 string returned alongside the list.
 */
package com.raldador.youzi.bean;

import java.util.List;

public class GameForum {
    private CommonDTO common;
    private String md5;
    private List<PostBean> list;

    public CommonDTO getCommon() {
        return common;
    }

    public String getMd5() {
        return md5;
    }

    public List<PostBean> getList() {
        return list;
    }
}
