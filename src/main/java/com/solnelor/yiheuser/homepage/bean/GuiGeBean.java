package com.solnelor.yiheuser.homepage.bean;

/**
 * One chosen specification value. It is only turned into JSON ({id, type, value, name}) and sent
 * to ask for the matching product.
 */
public class GuiGeBean {

    private String id;
    private String type;
    private String value;
    private String name;

    public GuiGeBean(String id, String type, String value, String name) {
        this.id = id;
        this.type = type;
        this.value = value;
        this.name = name;
    }
}
