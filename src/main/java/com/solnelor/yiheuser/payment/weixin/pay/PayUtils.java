/*
 * Launches a WeChat Pay payment from a prepay id obtained elsewhere. startWxPay loads the app id,
 * merchant id and signing key from string resources, registers with the SDK, and stops with a
 * toast if the WeChat client is missing or unsupported. Otherwise genPayReq fills and signs a
 * PayReq, and sendPayReq hands it to the SDK. All of this state lives in fields of one shared
 * instance and is overwritten on each startWxPay call, so genPayReq and sendPayReq rely on it
 * having run first.
 */
package com.solnelor.yiheuser.payment.weixin.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.payment.weixin.MD5;
import com.solnelor.yiheuser.payment.zhifubao.PayCallBack;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class PayUtils {
    /**
     * Created on the first getInstance call and reused for every later payment.
     */
    private static PayUtils mInstance;
    private IWXAPI mApi;
    private PayReq mReq;
    private Map<String, String> resultunifiedorder;
    private String mPrepayId = "";
    private Activity mActivity;
    private String mAppId = "";
    private String mMchid = "";
    private String wxPay_key;
    /**
     * Collects the text of each signing step: the prepay id, the string to sign and the signature.
     * A new buffer is made on each startWxPay call.
     */
    private StringBuffer sb;

    public PayCallBack mCallBack;

    public static PayUtils getInstance() {
        if (mInstance == null) {
            mInstance = new PayUtils();
        }
        return mInstance;
    }

    public void startWxPay(Activity context, PayCallBack callBack, String prepayId) {
        mActivity = context;
        this.mCallBack = callBack;
        mPrepayId = prepayId;
        mAppId = context.getResources().getString(R.string.wxpay_appid);
        mMchid = context.getResources().getString(R.string.wxpay_mchid);
        wxPay_key = context.getResources().getString(R.string.wxpay_apikey);
        mReq = new PayReq();
        sb = new StringBuffer();
        mApi = WXAPIFactory.createWXAPI(context, null);
        mApi.registerApp(mAppId);

        boolean sIsWXAppInstalledAndSupported = mApi.isWXAppInstalled() && mApi.isWXAppSupportAPI();

        if (!sIsWXAppInstalledAndSupported) {
            Toast.makeText(mActivity, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }

        genPayReq();
        sendPayReq();
    }

    private void genPayReq() {
        mReq.appId = mAppId;
        mReq.partnerId = mMchid;
        mReq.packageValue = "Sign=WXPay";
        mReq.nonceStr = genNonceStr();
        mReq.timeStamp = String.valueOf(genTimeStamp());
        // A non-empty prepayId argument is used directly; for null or empty, the value stored
        // under prepay_id in resultunifiedorder is used.
        if (mPrepayId != null && !"".equals(mPrepayId)) {
            sb.append("prepay_id\n" + mPrepayId);
            mReq.prepayId = mPrepayId;
        } else {
            mReq.prepayId = resultunifiedorder.get("prepay_id");
        }

        // The six pairs are added in ascending name order, and genAppSign joins them in list
        // order, so reordering them changes the signature.
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", mReq.appId));
        signParams.add(new BasicNameValuePair("noncestr", mReq.nonceStr));
        signParams.add(new BasicNameValuePair("package", mReq.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", mReq.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", mReq.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", mReq.timeStamp));

        mReq.sign = genAppSign(signParams);
        sb.append("sign\n" + mReq.sign + "\n\n");
        Log.e("yy", signParams.toString());
    }

    private void sendPayReq() {
        mApi.registerApp(mAppId);
        mApi.sendReq(mReq);
    }

    /**
     * Picks a number from 0 to 9999, for example 42, and passes the bytes of its decimal text "42"
     * to MD5.getMessageDigest to get the nonce.
     */
    public String genNonceStr() {
        Random random = new Random();
        byte[] by = String.valueOf(random.nextInt(10000)).getBytes();
        return MD5.getMessageDigest(by);
    }

    /**
     * Seconds since the epoch; for example, 1234567 ms becomes 1234 after integer division.
     */
    private long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Writes name=value& for each pair in order, then key= and the API key, giving
     * appid=A&noncestr=N&…&timestamp=T&key=K. The result is the uppercased MD5 digest of that
     * text.
     */
    @SuppressLint("DefaultLocale")
    private String genAppSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append(wxPay_key);

        this.sb.append("sign str\n" + sb.toString() + "\n\n");
        String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        return appSign;
    }
}
