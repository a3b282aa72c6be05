/*
 * Holds five settings for one shop's order as Strings, shop_id included: invoice type and title,
 * delivery type, memo and shop id.
 */
package com.solnelor.yiheuser.cart.bean;

public class MyOrderGoBean {
    private String invoice_type;
    private String delivery_type;
    private String invoice_title;
    private String memo;
    private String shop_id;

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    /**
     * Parameter order differs from field order: delivery_type comes first, so new
     * MyOrderGoBean("1", "0", t, m, s) sets delivery_type to "1" and invoice_type to "0". There is
     * no no-argument constructor.
     */
    public MyOrderGoBean(String delivery_type, String invoice_type, String invoice_title, String memo, String shop_id) {
        this.delivery_type = delivery_type;
        this.invoice_type = invoice_type;
        this.invoice_title = invoice_title;
        this.memo = memo;
        this.shop_id = shop_id;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }
}
