package com.solnelor.yiheuser.utils.adapter;

/**
 * One row of MuitiTypeAdapter: its view type (an IDataType code) and the data it shows.
 */
public class VaryData {

    private int type;
    private Object data;

    public VaryData(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
