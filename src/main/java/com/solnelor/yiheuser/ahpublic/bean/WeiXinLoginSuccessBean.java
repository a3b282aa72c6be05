package com.solnelor.yiheuser.ahpublic.bean;

import java.util.List;

/**
 * Reply of the WeChat/QQ login call: {status, success, msg, data:[{id, bindStatus}]}.
 */
public class WeiXinLoginSuccessBean {

    private String status;
    private boolean success;
    private String msg;
    private List<DataEntity> data;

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

    /**
     * bindStatus is true when a phone number is already bound to the user with this id.
     */
    public static class DataEntity {

        private boolean bindStatus;
        private String id;

        public boolean isBindStatus() {
            return bindStatus;
        }

        public String getId() {
            return id;
        }
    }
}
