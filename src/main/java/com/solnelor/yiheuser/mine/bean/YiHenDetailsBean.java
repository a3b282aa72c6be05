/*
 * Holds one response as a tree of plain objects. The top-level object carries a String status, a
 * boolean success flag, a message and one DataEntity. That DataEntity in turn holds one
 * OrderInfoEntity, one ShopInfoEntity and a list of OrderGoodsEntity items. Each setter stores its
 * argument and each getter returns the stored field, so values go in and come out unchanged, with
 * nothing computed or checked. No class declares a constructor, so every field starts at its Java
 * default (null, false, 0 or 0.0) until set, and no order of calls is required.
 */
package com.solnelor.yiheuser.mine.bean;

import java.util.List;

/**
 * The status and success fields are separate, and nothing in this class keeps them consistent. A
 * reader must pick which one to test rather than assume one implies the other.
 */
public class YiHenDetailsBean {
    private String status;
    private boolean success;
    /**
     * Null until setData is called. A chain such as getData().getOrder_info().getId() needs a null
     * check at each level, since the nested references may also be unset.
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
     * Static nested, so it can be created without an enclosing YiHenDetailsBean. The outer bean
     * reaches it only through its data field.
     */
    public static class DataEntity {
        private OrderInfoEntity order_info;
        private ShopInfoEntity shop_info;
        /**
         * setOrder_goods keeps the caller's list reference and getOrder_goods returns that same
         * reference. Adding or removing items on either side changes what the other sees. A list
         * that was never set reads as null, not as empty.
         */
        private List<OrderGoodsEntity> order_goods;

        public void setOrder_info(OrderInfoEntity order_info) {
            this.order_info = order_info;
        }

        public void setShop_info(ShopInfoEntity shop_info) {
            this.shop_info = shop_info;
        }

        public void setOrder_goods(List<OrderGoodsEntity> order_goods) {
            this.order_goods = order_goods;
        }

        public OrderInfoEntity getOrder_info() {
            return order_info;
        }

        public ShopInfoEntity getShop_info() {
            return shop_info;
        }

        public List<OrderGoodsEntity> getOrder_goods() {
            return order_goods;
        }

        /**
         * Its status is an int, unlike the String status of the outer bean. The two share a name
         * but are independent fields of different types.
         */
        public static class OrderInfoEntity {
            private int id;
            private String snid;
            private int shop_id;
            /**
             * The money amounts here are double, so sums carry binary rounding. For example, 0.1 +
             * 0.2 gives 0.30000000000000004, so round before comparing with == or displaying.
             */
            private double total_price;
            private double paid_price;
            private String pay_type;
            private String memo;
            private int status;
            private int pay_status;
            private String invoice_type;
            private String invoice_title;
            /**
             * ticket and accept_address are typed Object, so any value can be stored in them. A
             * reader must test the runtime type with instanceof before casting, or a
             * ClassCastException follows.
             */
            private Object ticket;
            private String created_at;
            private String trade_no;
            private double postage_price;
            private String accept_name;
            private Object accept_address;
            private String phone;
            /**
             * This field is a primitive double, so an unset value reads as 0.0 and cannot be told
             * apart from a real zero. The same holds for every primitive field in these classes,
             * such as an id or pay_status of 0.
             */
            private double integral;
            private double integral_price;

            public void setId(int id) {
                this.id = id;
            }

            public void setSnid(String snid) {
                this.snid = snid;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public void setTotal_price(double total_price) {
                this.total_price = total_price;
            }

            public void setPaid_price(double paid_price) {
                this.paid_price = paid_price;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setPay_status(int pay_status) {
                this.pay_status = pay_status;
            }

            public void setInvoice_type(String invoice_type) {
                this.invoice_type = invoice_type;
            }

            public void setInvoice_title(String invoice_title) {
                this.invoice_title = invoice_title;
            }

            public void setTicket(Object ticket) {
                this.ticket = ticket;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setTrade_no(String trade_no) {
                this.trade_no = trade_no;
            }

            public void setPostage_price(double postage_price) {
                this.postage_price = postage_price;
            }

            public void setAccept_name(String accept_name) {
                this.accept_name = accept_name;
            }

            public void setAccept_address(Object accept_address) {
                this.accept_address = accept_address;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setIntegral(double integral) {
                this.integral = integral;
            }

            public void setIntegral_price(double integral_price) {
                this.integral_price = integral_price;
            }

            public int getId() {
                return id;
            }

            public String getSnid() {
                return snid;
            }

            public int getShop_id() {
                return shop_id;
            }

            public double getTotal_price() {
                return total_price;
            }

            public double getPaid_price() {
                return paid_price;
            }

            public String getPay_type() {
                return pay_type;
            }

            public String getMemo() {
                return memo;
            }

            public int getStatus() {
                return status;
            }

            public int getPay_status() {
                return pay_status;
            }

            public String getInvoice_type() {
                return invoice_type;
            }

            public String getInvoice_title() {
                return invoice_title;
            }

            public Object getTicket() {
                return ticket;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getTrade_no() {
                return trade_no;
            }

            public double getPostage_price() {
                return postage_price;
            }

            public String getAccept_name() {
                return accept_name;
            }

            public Object getAccept_address() {
                return accept_address;
            }

            public String getPhone() {
                return phone;
            }

            public double getIntegral() {
                return integral;
            }

            public double getIntegral_price() {
                return integral_price;
            }
        }

        /**
         * Holds four independent values. mobel and phone are separate Strings, and nothing copies
         * one into the other or falls back between them.
         */
        public static class ShopInfoEntity {
            private int id;
            private String title;
            private String mobel;
            private String phone;

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setMobel(String mobel) {
                this.mobel = mobel;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getMobel() {
                return mobel;
            }

            public String getPhone() {
                return phone;
            }
        }

        /**
         * One entry of the order_goods list. Multiplying goods_price by goods_num in double gives
         * 59.699999999999996 for 19.9 and 3, not 59.7, so round any line total before showing it.
         */
        public static class OrderGoodsEntity {
            private int id;
            private String goods_img;
            private String goods_name;
            private String spec_array;
            private double goods_price;
            private int goods_num;
            /**
             * A primitive int, so when it is not set it reads 0.
             */
            private int comment_id;

            public void setId(int id) {
                this.id = id;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setSpec_array(String spec_array) {
                this.spec_array = spec_array;
            }

            public void setGoods_price(double goods_price) {
                this.goods_price = goods_price;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public void setComment_id(int comment_id) {
                this.comment_id = comment_id;
            }

            public int getId() {
                return id;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSpec_array() {
                return spec_array;
            }

            public double getGoods_price() {
                return goods_price;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public int getComment_id() {
                return comment_id;
            }
        }
    }
}
