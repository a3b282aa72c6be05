/*
 * Receives WeChat's callback intent, on creation or through onNewIntent when the screen is reused,
 * and lets the WeChat SDK pass it to onReq or onResp; the activity finishes after either one.
 */
package com.solnelor.yiheuser.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solnelor.yiheuser.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat hands its sign-in answer to this screen (the name is WeChat's rule). An authorised
 * sign-in's code goes to the listener LoginActivity set; then the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static, so the listener set before sign-in reaches whichever instance WeChat starts, and
     * stays until it is replaced.
     */
    private static WeiXinLoginListener mListener;

    private IWXAPI mApi;

    public static void setWinXinLoginListtener(WeiXinLoginListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.wxpay_appid));
        mApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful authorisation with a listener present is passed on; a cancelled,
        // denied or other response just closes the screen.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK && mListener != null) {
            mListener.weiXinCode(((SendAuth.Resp) resp).code);
        }
        finish();
    }

    public interface WeiXinLoginListener {
        void weiXinCode(String code);
    }
}
