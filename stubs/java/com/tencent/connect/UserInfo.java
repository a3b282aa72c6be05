// Stand-in for the QQ connect SDK (com.tencent.connect.UserInfo, not served by any registry): reads the
// signed-in QQ user's profile. QQ's servers are out of reach here, so the call fails (onError) unless a
// test sets userInfoAnswer.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {

    /**
     * Set by tests only: not null means getUserInfo hands this to onComplete (QQ's profile carries
     * "nickname", "gender" ("男"/"女") and "figureurl_qq_2").
     */
    public static JSONObject userInfoAnswer = null;

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        if (userInfoAnswer != null) {
            listener.onComplete(userInfoAnswer);
        } else {
            listener.onError(new UiError(-1, "QQ server not reachable", null));
        }
    }
}
