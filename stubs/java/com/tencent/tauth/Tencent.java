// Stand-in for the QQ connect SDK (com.tencent.tauth.Tencent, not served by any registry): QQ sign-in.
// There is no QQ app on this device, so nobody can sign in: login answers the listener with onCancel()
// unless a test sets loginAnswer.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

public class Tencent {

    /**
     * Set by tests only: not null means the user signs in and login hands this to onComplete
     * (QQ's answer carries "openid", "access_token" and "expires_in").
     */
    public static JSONObject loginAnswer = null;

    private QQToken mToken;

    private Tencent(String appId) {
        mToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Answers the listener at once (no QQ screen to open); returns 0 as the SDK does on a started login. */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (loginAnswer != null) {
            listener.onComplete(loginAnswer);
        } else {
            listener.onCancel();
        }
        return 0;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mToken.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        mToken.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return mToken;
    }

    /**
     * Hands on the result of the QQ sign-in screen; login here opens no screen (it answers at once), so
     * there is never a result to hand on.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
