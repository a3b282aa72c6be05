/*
 * Holds the message list reply as nested plain holders: the outer envelope carries status, success
 * and msg, data wraps the list, and each ListEntity is one message. Every getter returns the
 * stored value as set, with no checks or copies. A list or object never set is null, and the
 * boolean is false.
 */
package com.solnelor.yiheuser.mine.bean;

import java.util.List;

/**
 * Reply of the message list: data.list holds the messages; status "1" means read.
 */
public class MessageBean {
    /**
     * Envelope status, kept apart from the per-message status below; both are Strings, so compare
     * them with equals.
     */
    private String status;
    private boolean success;
    private String msg;
    private DataEntity data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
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

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Null until set, so callers looping over the messages need a null check first. The list
         * is returned as stored, so changes made through the getter alter this holder.
         */
        private List<ListEntity> list;

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String id;
            private String title;
            private String created_at;
            /**
             * The per-message read flag is a String, so a read check is an equals test against
             * "1", not a numeric comparison.
             */
            private String status;

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
