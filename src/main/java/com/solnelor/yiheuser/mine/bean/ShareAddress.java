/*
 * Holds one address that cannot change: the constructor sets all five fields and only getters
 * follow, so a different address means building a new instance.
 */
package com.solnelor.yiheuser.mine.bean;

/**
 * The default delivery address as AddressUtils keeps it in preferences.
 */
public class ShareAddress {
    private String aid;
    /**
     * has is a plain flag stored as passed; nothing here ties it to whether the other fields are
     * null.
     */
    private boolean has;
    private String name;
    private String phone;
    private String address;

    public ShareAddress(String aid, boolean has, String name, String phone, String address) {
        this.aid = aid;
        this.has = has;
        this.name = name;
        this.phone = phone;
        this.address = address;
    }

    public String getAid() {
        return aid;
    }

    public boolean isHas() {
        return has;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
