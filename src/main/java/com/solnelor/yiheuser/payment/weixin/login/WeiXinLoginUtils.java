/*
 * Starts a WeChat authorization request. weiXinLogin creates the API object with the app id from
 * string resources, then fills a SendAuth request for the snsapi_userinfo scope with a fixed state
 * value and sends it.
 */
package com.solnelor.yiheuser.payment.weixin.login;

import android.app.Activity;
import android.util.Log;

import com.solnelor.yiheuser.R;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeiXinLoginUtils {
    private IWXAPI mApi;

    public void weiXinLogin(Activity mActivity){
        // IWXAPI 是第三方app和微信通信的openapi接口
        mApi = WXAPIFactory.createWXAPI(mActivity, mActivity.getResources().getString(R.string.wxpay_appid));
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        Log.e("WeiXinLoginUtils","登录第一步");
        mApi.sendReq(req);
    }

}
