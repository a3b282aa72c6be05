// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served by any registry): pays an order
// string and returns Alipay's result string "resultStatus={..};memo={..};result={..}". There is no
// Alipay here, so nothing is paid: the answer is 6001 (user cancelled) unless a test sets paid;
// an order whose total_fee is not an amount in yuan is refused with 4000, as Alipay does.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {

    /** Set by tests only: true means the user pays and pay() answers 9000. */
    public static boolean paid = false;

    public PayTask(Activity activity) {
    }

    /** Blocks until the user is done in the real SDK, so callers run it off the main thread. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        Matcher fee = Pattern.compile("total_fee=\"([^\"]*)\"").matcher(orderInfo);
        if (!fee.find() || !fee.group(1).matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(fee.group(1)) <= 0) {
            // Alipay refuses an order whose total_fee is not an amount in yuan.
            return "resultStatus={4000};memo={订单支付失败};result={}";
        }
        if (paid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
