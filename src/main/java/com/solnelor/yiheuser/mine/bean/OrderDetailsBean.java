/*
 * Holds the response for one order's details: the same status, success, data and msg envelope as
 * the order list, with data split into the order's own fields, a short shop record and a list of
 * ordered items. A reader goes from getData to getOrder_info, getShop_info or getOrder_goods, and
 * each of these may be null if its setter never ran. Every class only stores and returns values
 * through plain setters and getters, with no checks and no computed fields.
 */
package com.solnelor.yiheuser.mine.bean;

import java.util.List;

/**
 * No constructor is declared, so a new instance has null status, msg and data and a false success
 * flag.
 */
public class OrderDetailsBean {
    private String status;
    private boolean success;
    /**
     * Stored by reference: setData keeps the given object and getData hands back that same object.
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
     * The three parts are set separately, so any one can be null while the others are filled.
     */
    public static class DataEntity {
        private OrderInfoEntity order_info;
        private ShopInfoEntity shop_info;
        /**
         * setOrder_goods stores the list reference itself, and getOrder_goods returns that same
         * object, so changes made through either are shared.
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
         * The order's own fields: ids, int codes, string details and prices. Most prices are
         * nullable Doubles; integral is the one primitive double.
         */
        public static class OrderInfoEntity {
            private int id;
            private String snid;
            private int shop_id;
            /**
             * This field, postage_price and integral_price are nullable Doubles; assigning any of
             * them to a double while null throws NullPointerException.
             */
            private Double total_price;
            /**
             * A nullable Double here, whereas the list entry in MyOrderBean keeps paid_price as a
             * primitive double; copying a null value from here into that setter throws
             * NullPointerException on unboxing.
             */
            private Double paid_price;
            private String pay_type;
            private String memo;
            /**
             * status, pay_status and delivery_type are ints with no range check and read 0 when
             * unset.
             */
            private int status;
            private int pay_status;
            private int delivery_type;

            private String invoice_type;
            private String invoice_title;
            /**
             * Typed as Object, so its runtime type must be tested before any cast.
             */
            private Object ticket;
            private String created_at;
            private String trade_no;
            private Double postage_price;
            private String accept_name;
            private String accept_address;
            private String phone;
            /**
             * A primitive double that reads 0.0 when unset, while integral_price beside it reads
             * null when unset.
             */
            private double integral;
            private Double integral_price;

            public int getDelivery_type() {
                return delivery_type;
            }

            public void setDelivery_type(int delivery_type) {
                this.delivery_type = delivery_type;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSnid(String snid) {
                this.snid = snid;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public void setTotal_price(Double total_price) {
                this.total_price = total_price;
            }

            public void setPaid_price(Double paid_price) {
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

            public void setPostage_price(Double postage_price) {
                this.postage_price = postage_price;
            }

            public void setAccept_name(String accept_name) {
                this.accept_name = accept_name;
            }

            public void setAccept_address(String accept_address) {
                this.accept_address = accept_address;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setIntegral(double integral) {
                this.integral = integral;
            }

            public void setIntegral_price(Double integral_price) {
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

            public Double getTotal_price() {
                return total_price;
            }

            public Double getPaid_price() {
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

            public Double getPostage_price() {
                return postage_price;
            }

            public String getAccept_name() {
                return accept_name;
            }

            public String getAccept_address() {
                return accept_address;
            }

            public String getPhone() {
                return phone;
            }

            public double getIntegral() {
                return integral;
            }

            public Double getIntegral_price() {
                return integral_price;
            }
        }

        /**
         * Four shop fields, a smaller set than the shop record in MyOrderBean; mobel and phone are
         * separate strings that are stored without checks or formatting.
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
         * One ordered item with image, name, spec, price, count and comment id; like the rest, it
         * computes nothing from these values.
         */
        public static class OrderGoodsEntity {
            private int id;
            private String goods_img;
            private String goods_name;
            /**
             * A String here, unlike the Object-typed spec_array of the item class in MyOrderBean,
             * and it is stored exactly as given.
             */
            private String spec_array;
            /**
             * A nullable Double, while goods_num is a primitive int that reads 0 when unset.
             */
            private Double goods_price;
            private int goods_num;
            /**
             * An int that reads 0 when never set, so 0 cannot be told apart from an unset value.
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

            public void setGoods_price(Double goods_price) {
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

            public Double getGoods_price() {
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
