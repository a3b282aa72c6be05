// Stand-in for the QQ connect SDK (com.tencent.connect.auth, not served by any registry): the app id,
// access token and open id of a QQ sign-in, passed on to the QQ API calls (UserInfo).
package com.tencent.connect.auth;

public class QQToken {
    private String mAppId;
    private String mAccessToken;
    private String mOpenId;

    public QQToken(String appId) {
        mAppId = appId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }
}
