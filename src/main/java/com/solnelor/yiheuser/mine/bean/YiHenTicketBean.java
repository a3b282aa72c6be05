/*
 * Holds a list response as a tree of plain objects. The top-level object carries a String status,
 * a boolean success flag, a message and a DataEntity whose only content is a list of ListEntity
 * records. Each ListEntity carries its own list of GoodsEntity items. Every setter stores its
 * argument as given and every getter returns the stored field, with no checks or conversions. No
 * class declares a constructor, so objects start with Java defaults and no call order is imposed.
 * Prices here are boxed Double and can be null, which matters wherever they are unboxed.
 */
package com.solnelor.yiheuser.mine.bean;

import java.util.List;

/**
 * Same wrapper shape as YiHenDetailsBean, but its data points to a holder for a list of records
 * rather than to a single record.
 */
public class YiHenTicketBean {
    private String status;
    private boolean success;
    /**
     * Null until setData is called. getData().getList() needs a null check on both the data object
     * and the list.
     */
    private DataEntity data;
    private String msg;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * An empty result can take three forms here: a DataEntity with an empty list, one with a null
     * list, or a null data field. Code that iterates must handle all three.
     */
    public static class DataEntity {
        private List<ListEntity> list;

        /**
         * Stores the reference passed in, not a copy. Later changes to that list show through
         * getList.
         */
        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * One record in the list. It shares field names such as id, snid, status, pay_status,
         * shop_id and created_at with GoodsEntity, but each class has its own fields and nothing
         * here keeps the values in step.
         */
        public static class ListEntity {
            private int id;
            private String snid;
            private int status;
            private int pay_status;
            private int user_id;
            private String pay_type;
            private String created_at;
            private int shop_id;
            /**
             * A boxed Double, so it can hold null. Writing double p = getPaid_price() throws
             * NullPointerException when it is null. The matching field in YiHenDetailsBean's
             * OrderInfoEntity is a primitive that reads 0.0 instead.
             */
            private Double paid_price;
            private int delivery_type;
            /**
             * ticket and kuaidi_no are typed Object, so anything can be stored in them. Test with
             * instanceof before casting to avoid a ClassCastException.
             */
            private Object ticket;
            private String shop_name;
            private Object kuaidi_no;

            /**
             * These kuaidi_no accessors come before the goods field is declared. Java resolves
             * fields regardless of declaration order, so moving either part changes nothing.
             */
            public Object getKuaidi_no() {
                return kuaidi_no;
            }

            public void setKuaidi_no(Object kuaidi_no) {
                this.kuaidi_no = kuaidi_no;
            }

            /**
             * Items nested under this record. The field is null when never set, and getGoods
             * returns the stored reference itself, so editing the returned list changes this
             * record.
             */
            private List<GoodsEntity> goods;

            public void setId(int id) {
                this.id = id;
            }

            public void setSnid(String snid) {
                this.snid = snid;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setPay_status(int pay_status) {
                this.pay_status = pay_status;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public void setPaid_price(Double paid_price) {
                this.paid_price = paid_price;
            }

            public void setDelivery_type(int delivery_type) {
                this.delivery_type = delivery_type;
            }

            public void setTicket(Object ticket) {
                this.ticket = ticket;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public void setGoods(List<GoodsEntity> goods) {
                this.goods = goods;
            }

            public int getId() {
                return id;
            }

            public String getSnid() {
                return snid;
            }

            public int getStatus() {
                return status;
            }

            public int getPay_status() {
                return pay_status;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getPay_type() {
                return pay_type;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getShop_id() {
                return shop_id;
            }

            public Double getPaid_price() {
                return paid_price;
            }

            public int getDelivery_type() {
                return delivery_type;
            }

            public Object getTicket() {
                return ticket;
            }

            public String getShop_name() {
                return shop_name;
            }

            public List<GoodsEntity> getGoods() {
                return goods;
            }

            /**
             * Static nested, so instances need no enclosing ListEntity. order_id and snid are
             * plain values, and nothing here checks them against the record that holds this item.
             */
            public static class GoodsEntity {
                private int id;
                private int order_id;
                private String snid;
                private int goods_id;
                private String products_no;
                private String goods_img;
                private String goods_name;
                private String goods_memo;
                /**
                 * goods_price and real_price are boxed Double and may be null. Comparing them with
                 * == compares object references, so two Doubles both holding 9.5 can differ under
                 * ==; use equals, or unbox after a null check.
                 */
                private Double goods_price;
                /**
                 * Multiplying goods_num by a Double price unboxes the price, so a null price
                 * throws NullPointerException. A price of 0.1 times 3 gives 0.30000000000000004,
                 * not 0.3.
                 */
                private int goods_num;
                private Double real_price;
                private int comment_status;
                private int shop_id;
                private int user_id;
                private String user_name;
                /**
                 * pay_time is an int, so it can hold values only up to 2,147,483,647; anything
                 * larger cannot be stored here.
                 */
                private int pay_time;
                private String spec_array;
                private String created_at;
                private String updated_at;
                private int pay_status;
                /**
                 * comment_status and comment_id are independent ints. Both read 0 when unset, so a
                 * 0 cannot be told apart from a missing value.
                 */
                private int comment_id;

                public void setId(int id) {
                    this.id = id;
                }

                public void setOrder_id(int order_id) {
                    this.order_id = order_id;
                }

                public void setSnid(String snid) {
                    this.snid = snid;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public void setProducts_no(String products_no) {
                    this.products_no = products_no;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setGoods_memo(String goods_memo) {
                    this.goods_memo = goods_memo;
                }

                public void setGoods_price(Double goods_price) {
                    this.goods_price = goods_price;
                }

                public void setGoods_num(int goods_num) {
                    this.goods_num = goods_num;
                }

                public void setReal_price(Double real_price) {
                    this.real_price = real_price;
                }

                public void setComment_status(int comment_status) {
                    this.comment_status = comment_status;
                }

                public void setShop_id(int shop_id) {
                    this.shop_id = shop_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }

                public void setPay_time(int pay_time) {
                    this.pay_time = pay_time;
                }

                public void setSpec_array(String spec_array) {
                    this.spec_array = spec_array;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public void setUpdated_at(String updated_at) {
                    this.updated_at = updated_at;
                }

                public void setPay_status(int pay_status) {
                    this.pay_status = pay_status;
                }

                public void setComment_id(int comment_id) {
                    this.comment_id = comment_id;
                }

                public int getId() {
                    return id;
                }

                public int getOrder_id() {
                    return order_id;
                }

                public String getSnid() {
                    return snid;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public String getProducts_no() {
                    return products_no;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_memo() {
                    return goods_memo;
                }

                public Double getGoods_price() {
                    return goods_price;
                }

                public int getGoods_num() {
                    return goods_num;
                }

                public Double getReal_price() {
                    return real_price;
                }

                public int getComment_status() {
                    return comment_status;
                }

                public int getShop_id() {
                    return shop_id;
                }

                public int getUser_id() {
                    return user_id;
                }

                public String getUser_name() {
                    return user_name;
                }

                public int getPay_time() {
                    return pay_time;
                }

                public String getSpec_array() {
                    return spec_array;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public String getUpdated_at() {
                    return updated_at;
                }

                public int getPay_status() {
                    return pay_status;
                }

                public int getComment_id() {
                    return comment_id;
                }
            }
        }
    }
}
