package com.solnelor.yiheuser.mine.bean;

/**
 * EventBus event posted after the address list changed; has tells whether a usable
 * default address is left.
 */
public class GroupBean {
    private boolean has;

    public GroupBean(boolean has) {
        this.has = has;
    }

    public boolean isHas() {
        return has;
    }
}
