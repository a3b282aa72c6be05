/*
 * Registers the app with the WeChat SDK whenever this receiver gets a broadcast. It creates a
 * fresh IWXAPI for the given context each time and passes it the fixed app id.
 */
package com.solnelor.yiheuser.payment.weixin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);
        // 将该app注册到微信
        wxapi.registerApp("WX_APP_ID_PLACEHOLDER");
    }
}
