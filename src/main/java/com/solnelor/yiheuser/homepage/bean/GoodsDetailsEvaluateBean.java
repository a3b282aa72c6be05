/*
 * Holds the review list for one goods item as read-only fields; each DataEntity in data is one
 * review, and the whole list is used.
 */
package com.solnelor.yiheuser.homepage.bean;

import java.util.List;

/**
 * Reviews of one goods item: {status, success, msg, data:[...]}.
 */
public class GoodsDetailsEvaluateBean {

    private String status;
    private boolean success;
    private String msg;
    private List<DataEntity> data;

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One review. comment_img holds the image addresses separated by ";".
     */
    public static class DataEntity {

        private String vip;
        private String user_name;
        /**
         * created_at is a String and is kept exactly as the reply sends it.
         */
        private String created_at;
        private String content;
        /**
         * For example "a.jpg;b.jpg" holds two addresses; the field is null when never set, so
         * check for null before splitting it.
         */
        private String comment_img;

        public String getVip() {
            return vip;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getContent() {
            return content;
        }

        public String getComment_img() {
            return comment_img;
        }
    }
}
