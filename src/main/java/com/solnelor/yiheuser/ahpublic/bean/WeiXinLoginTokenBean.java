package com.solnelor.yiheuser.ahpublic.bean;

/**
 * WeChat's own access-token reply (no envelope). errcode and errmsg come only with an error.
 */
public class WeiXinLoginTokenBean {

    private String access_token;
    private String openid;
    private int errcode;
    private String errmsg;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
