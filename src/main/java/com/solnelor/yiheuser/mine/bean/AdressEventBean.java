/*
 * Carries one address id string; the only constructor requires it, and the setter can replace it
 * later.
 */
package com.solnelor.yiheuser.mine.bean;

public class AdressEventBean {

    private String adress_id;

    public AdressEventBean(String adress_id) {
        this.adress_id = adress_id;
    }

    public String getAdress_id() {
        return adress_id;
    }

    public void setAdress_id(String adress_id) {
        this.adress_id = adress_id;
    }
}
