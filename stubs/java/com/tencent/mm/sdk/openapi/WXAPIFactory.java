// Stand-in for the WeChat open SDK (com.tencent.mm.sdk, not served by any registry): creates the IWXAPI
// handle. Also holds the settings that stand for what the (absent) WeChat app and its user do; see the
// intent contract at the top of IWXAPI.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    // Settings for tests only; the app never changes them. With the defaults WeChat is not installed,
    // sign-in is cancelled and nothing is paid.
    /** true: isWXAppInstalled(), isWXAppSupportAPI() and registerApp() answer true. */
    public static boolean wxAppInstalled = false;
    /** Not null: the user authorises sign-in and WeChat hands back this code. */
    public static String authCode = null;
    /** true: the user pays a PayReq. */
    public static boolean payPaid = false;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApi(context);
    }

    private static class WXApi implements IWXAPI {
        private static final String KEY_COMMAND_TYPE = "_wxapi_command_type";
        private static final String KEY_ERR_CODE = "_wxapi_baseresp_errcode";
        private static final String KEY_AUTH_CODE = "_wxapi_sendauth_resp_token";
        private static final String KEY_AUTH_STATE = "_wxapi_sendauth_resp_state";
        private static final String KEY_PREPAY_ID = "_wxapi_payresp_prepayid";

        private final Context mContext;

        WXApi(Context context) {
            mContext = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return wxAppInstalled;
        }

        @Override
        public boolean isWXAppInstalled() {
            return wxAppInstalled;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return wxAppInstalled;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            String pkg = mContext.getPackageName();
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(KEY_COMMAND_TYPE, req.getType());
            if (req instanceof SendAuth.Req) {
                intent.setClassName(pkg, pkg + ".wxapi.WXEntryActivity");
                if (authCode != null) {
                    intent.putExtra(KEY_ERR_CODE, BaseResp.ErrCode.ERR_OK);
                    intent.putExtra(KEY_AUTH_CODE, authCode);
                } else {
                    intent.putExtra(KEY_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                }
                intent.putExtra(KEY_AUTH_STATE, ((SendAuth.Req) req).state);
            } else if (req instanceof PayReq) {
                intent.setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity");
                intent.putExtra(KEY_ERR_CODE, payPaid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL);
                intent.putExtra(KEY_PREPAY_ID, ((PayReq) req).prepayId);
            } else {
                return false;
            }
            mContext.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (!intent.hasExtra(KEY_COMMAND_TYPE)) {
                return false;
            }
            BaseResp resp;
            int type = intent.getIntExtra(KEY_COMMAND_TYPE, 0);
            if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(KEY_AUTH_CODE);
                auth.state = intent.getStringExtra(KEY_AUTH_STATE);
                resp = auth;
            } else if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                PayResp pay = new PayResp();
                pay.prepayId = intent.getStringExtra(KEY_PREPAY_ID);
                resp = pay;
            } else {
                return false;
            }
            resp.errCode = intent.getIntExtra(KEY_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            handler.onResp(resp);
            return true;
        }
    }
}
