// Stand-in for the WeChat open SDK (com.tencent.mm.sdk, not served by any registry): the app's handle on
// WeChat for sign-in (SendAuth) and WeChat Pay (PayReq). There is no WeChat app on this device, so
// nobody can authorise or pay: unless a test changes the settings in WXAPIFactory, WeChat counts as
// not installed and every request is answered "user cancelled".
//
// Intent contract (how WeChat hands a response back to the app, as with the real app):
// sendReq(req) starts, with FLAG_ACTIVITY_NEW_TASK, the app's own activity
//   - <context package>.wxapi.WXEntryActivity    for a SendAuth.Req (sign-in),
//   - <context package>.wxapi.WXPayEntryActivity for a PayReq (payment),
// where <context package> is getPackageName() of the context given to WXAPIFactory.createWXAPI.
// The activity implements IWXAPIEventHandler and calls
//   WXAPIFactory.createWXAPI(this, appId).handleIntent(getIntent(), this)
// (in onCreate, and in onNewIntent after setIntent). handleIntent reads the extras and calls
// onResp once with a SendAuth.Resp (getType() == ConstantsAPI.COMMAND_SENDAUTH; errCode, code, state)
// or a PayResp (getType() == ConstantsAPI.COMMAND_PAY_BY_WX; errCode, prepayId), and returns true;
// for an intent without these extras it returns false and calls nothing.
// Extras: "_wxapi_command_type" int (ConstantsAPI.COMMAND_*), "_wxapi_baseresp_errcode" int
// (BaseResp.ErrCode.*), "_wxapi_sendauth_resp_token" String (code), "_wxapi_sendauth_resp_state"
// String, "_wxapi_payresp_prepayid" String.
// Answers: sign-in gives ERR_OK with code = WXAPIFactory.authCode when a test has set that code,
// otherwise ERR_USER_CANCEL (no code); payment gives ERR_OK only when a test has set
// WXAPIFactory.payPaid, otherwise ERR_USER_CANCEL (unpaid).
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
