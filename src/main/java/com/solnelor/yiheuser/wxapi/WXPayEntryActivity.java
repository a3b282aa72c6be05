/*
 * Works like the sign-in screen: WeChat's intent is handed to the SDK in onCreate or onNewIntent,
 * and the SDK calls onReq or onResp. The activity finishes after either one.
 */
package com.solnelor.yiheuser.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.payment.weixin.pay.PayUtils;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat hands its payment answer to this screen (the name is WeChat's rule). The answer goes to
 * the PayCallBack given to PayUtils.startWxPay: 0 paid, 1 failed, 2 cancelled; then the screen
 * closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same app id resource as the sign-in screen.
        mApi = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.wxpay_appid));
        mApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are forwarded, and only while PayUtils' singleton holds a callback;
        // otherwise the screen closes without reporting anything.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && PayUtils.getInstance().mCallBack != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                PayUtils.getInstance().mCallBack.payCallBack(0);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                PayUtils.getInstance().mCallBack.payCallBack(2);
            } else {
                // Any code other than success and user cancel, such as ERR_COMM or
                // ERR_AUTH_DENIED, is reported as a failure.
                PayUtils.getInstance().mCallBack.payCallBack(1);
            }
        }
        finish();
    }
}
