/*
 * Read-only response made of a common part, an md5 string and a DetailBean. A DetailBean holds a
 * total, one PostBean and a list of further DetailBean entries, so posts can nest to any depth.
 */
package com.raldador.youzi.bean;

import java.util.List;

public class PostDetail {
    private CommonDTO common;
    private String md5;
    private DetailBean detail;

    public CommonDTO getCommon() {
        return common;
    }

    public String getMd5() {
        return md5;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private int total;
        private PostBean post;
        private List<DetailBean> posts;

        public int getTotal() {
            return total;
        }

        public PostBean getPost() {
            return post;
        }

        /**
         * post and posts are the only settable fields, so total keeps its received value when they
         * are replaced.
         */
        public void setPost(PostBean post) {
            this.post = post;
        }

        public List<DetailBean> getPosts() {
            return posts;
        }

        public void setPosts(List<DetailBean> posts) {
            this.posts = posts;
        }
    }
}
