/*
 * Holds the points shop reply, which unlike the other replies here carries two payloads: data, a
 * list of goods with id, image, name and points price, and list, a single banner object. Both are
 * plain references kept by the setters and returned by the getters.
 */
package com.solnelor.yiheuser.mine.bean;

import java.util.List;

/**
 * Reply of the points shop: data holds the goods, list the banner.
 */
public class JifenShopBean {
    private String status;
    private boolean success;
    private String msg;
    private List<DataEntity> data;
    /**
     * A single ListEntity object rather than a collection; it is null until setList runs, so
     * getList().getImg() needs a null check.
     */
    private ListEntity list;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setList(ListEntity list) {
        this.list = list;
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

    public List<DataEntity> getData() {
        return data;
    }

    public ListEntity getList() {
        return list;
    }

    public static class DataEntity {
        private String id;
        private String img;
        private String name;
        /**
         * A double points price, 0.0 until set; a whole price such as 100 prints as "100.0"
         * through String.valueOf.
         */
        private double jifen;

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setJifen(double jifen) {
            this.jifen = jifen;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public double getJifen() {
            return jifen;
        }
    }

    public static class ListEntity {
        private String img;

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg() {
            return img;
        }
    }
}
