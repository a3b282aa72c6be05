package com.solnelor.yiheuser.ahpublic.bean;

/**
 * WeChat's own user-info reply (no envelope). sex 1 is male. errcode and errmsg come only with
 * an error.
 */
public class WeiXinLoginUserInfoBean {

    private String unionid;
    private int sex;
    private String nickname;
    private String headimgurl;
    private int errcode;
    private String errmsg;

    public String getUnionid() {
        return unionid;
    }

    public int getSex() {
        return sex;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
