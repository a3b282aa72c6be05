package com.solnelor.yiheuser.payment.zhifubao;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.solnelor.yiheuser.R;

/**
 * 支付宝支付: builds the Alipay order for an order of the app and pays it through the Alipay SDK
 * (which blocks, so off the main thread). The outcome goes to the PayCallBack on the main thread:
 * 0 paid, 1 failed, 2 cancelled.
 */
public class ALPayClass {
    private static ALPayClass mInstance;

    /**
     * Alipay's resultStatus for a paid order and for one the user cancelled.
     */
    private static final String STATUS_PAID = "9000";
    private static final String STATUS_CANCELLED = "6001";

    public static ALPayClass getInstance() {
        if (mInstance == null) {
            mInstance = new ALPayClass();
        }
        return mInstance;
    }

    /**
     * @param orderSn   the app's order number (out_trade_no)
     * @param notifyUrl where Alipay tells the server about the payment
     * @param price     the amount in yuan, e.g. "12.50"
     */
    public void pay(final Activity activity, final PayCallBack callBack, String orderSn, String notifyUrl,
                    String subject, String body, String price) {
        final String orderInfo = getOrderInfo(activity, orderSn, notifyUrl, subject, body, price);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(orderInfo, true);
                final String status = getResultStatus(result);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (STATUS_PAID.equals(status)) {
                            callBack.payCallBack(0);
                        } else if (STATUS_CANCELLED.equals(status)) {
                            callBack.payCallBack(2);
                        } else {
                            callBack.payCallBack(1);
                        }
                    }
                });
            }
        }).start();
    }

    private String getOrderInfo(Activity activity, String orderSn, String notifyUrl, String subject,
                                String body, String price) {
        StringBuilder sb = new StringBuilder();
        sb.append("partner=\"").append(activity.getResources().getString(R.string.alipay_partner)).append("\"");
        sb.append("&seller_id=\"").append(activity.getResources().getString(R.string.alipay_seller)).append("\"");
        sb.append("&out_trade_no=\"").append(orderSn).append("\"");
        sb.append("&subject=\"").append(subject).append("\"");
        sb.append("&body=\"").append(body).append("\"");
        sb.append("&total_fee=\"").append(price).append("\"");
        sb.append("&notify_url=\"").append(notifyUrl).append("\"");
        sb.append("&service=\"mobile.securitypay.pay\"");
        sb.append("&payment_type=\"1\"");
        sb.append("&_input_charset=\"utf-8\"");
        sb.append("&it_b_pay=\"30m\"");
        return sb.toString();
    }

    /**
     * The resultStatus of Alipay's answer "resultStatus={9000};memo={...};result={...}".
     */
    private String getResultStatus(String result) {
        for (String part : result.split(";")) {
            if (part.startsWith("resultStatus=")) {
                return part.substring(part.indexOf("{") + 1, part.lastIndexOf("}"));
            }
        }
        return "";
    }
}
