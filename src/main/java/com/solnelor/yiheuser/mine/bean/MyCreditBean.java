/*
 * Holds the credit record reply: the envelope fields plus data, a list of DataBean records, each
 * with a title, a creation time, a type and a score. Values are stored and returned as given; an
 * unset list is null and unset ints are 0.
 */
package com.solnelor.yiheuser.mine.bean;

import java.util.List;

/**
 * Reply of the credit record list; type 1 adds score, type 2 takes it off.
 */
public class MyCreditBean {
    private String status;
    private boolean success;
    private String msg;
    private List<DataBean> data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String created_at;
        /**
         * An unset type reads as 0, which is neither 1 nor 2, so any choice of sign based on type
         * needs a default branch.
         */
        private int type;
        /**
         * Read together with type: type 1 with score 5 is a gain of 5, and type 2 with score 5 is
         * a loss of 5.
         */
        private int score;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getTitle() {
            return title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getType() {
            return type;
        }

        public int getScore() {
            return score;
        }
    }
}
