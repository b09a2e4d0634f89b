/*
 * Read-only list of interaction records, plus the common block. Each record pairs a user (did,
 * head and nickName) with a text, a long postId and a long updateDt.
 */
package com.raldador.youzi.bean;

import java.util.List;

public class Interact {
    private CommonDTO common;
    private List<ListBean> list;

    public CommonDTO getCommon() {
        return common;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One interaction record; it has no setters, so its values stay as they were filled.
     */
    public static class ListBean {
        private String did;
        private String head;
        private String nickName;
        private String text;
        private long postId;
        private long updateDt;

        public String getDid() {
            return did;
        }

        public String getHead() {
            return head;
        }

        public String getNickName() {
            return nickName;
        }

        public String getText() {
            return text;
        }

        public long getPostId() {
            return postId;
        }

        public long getUpdateDt() {
            return updateDt;
        }
    }
}
