/*
 * Pays the bike deposit from MyDepositActivity through the Alipay and WeChat SDK classes, whose
 * public static flags decide whether the user paid and whether WeChat is installed. Each payment
 * registers a new phone number on the test server, opens the deposit screen and waits for the
 * balance, then taps the pay button. A refusal must show the cancel toast and start nothing, while
 * a payment must open MyResultActivity with the way paid and the amount. WeChat answers through
 * WXPayEntryActivity, which the test opens itself with the intent the app started.
 */
package com.solnelor.yiheuser.infra;

import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.activity.account.MyDepositActivity;
import com.solnelor.yiheuser.mine.activity.other.MyResultActivity;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10: paying (here the bike deposit) by Alipay or WeChat; nothing is paid unless the test says the user paid. */
public class PaymentTest extends AppTest {

    /**
     * All three flags are static, so they keep their values across tests unless they are reset
     * here.
     */
    @After
    public void unpaid() {
        PayTask.paid = false;
        WXAPIFactory.wxAppInstalled = false;
        WXAPIFactory.payPaid = false;
    }

    /**
     * Signs in by storing the id the server returned for a newly added phone, so each call here
     * passes a different number. The method returns only once the balance field starts with ￥, the
     * sign that the deposit data has loaded.
     */
    private static MyDepositActivity depositScreen(String phone) throws Exception {
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), server.users.add(phone, "123456").id);
        final MyDepositActivity activity = open(MyDepositActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) activity.findViewById(R.id.m_balance_num)).getText().toString().startsWith("￥");
            }
        });
        return activity;
    }

    /**
     * getNextStartedActivity consumes the intent, so this is called once per payment. It checks
     * that the result screen gets the way paid and the fixed price text "￥ 199.0".
     */
    private static void assertResultScreen(MyDepositActivity activity, String way) {
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(way, result.getStringExtra("z_name"));
        assertEquals("￥ 199.0", result.getStringExtra("z_price"));
    }

    @Test
    public void alipayIsUnpaidUnlessTheUserPays() throws Exception {
        MyDepositActivity activity = depositScreen("13800000051");
        activity.findViewById(R.id.m_affirm_pay).performClick();
        // PayTask.paid is still false, so the Alipay path reports a cancel.
        waitForToast("取消支付");
        // A null next activity shows that a cancelled payment opens no result screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The flag is set before the second screen opens, so the Alipay call made by its tap
        // reports success.
        PayTask.paid = true;
        activity = depositScreen("13800000052");
        activity.findViewById(R.id.m_affirm_pay).performClick();
        waitForToast("支付成功");
        assertResultScreen(activity, "支付宝");
    }

    @Test
    public void weChatPayNeedsWeChatAndReportsBackThroughItsEntryScreen() throws Exception {
        MyDepositActivity activity = depositScreen("13800000053");
        // Picks WeChat before confirming. Without this tap the screen pays by Alipay, as the first
        // test shows when its result names 支付宝.
        activity.findViewById(R.id.weixin).performClick();
        activity.findViewById(R.id.m_affirm_pay).performClick();
        // With wxAppInstalled false, the app stops at the install prompt and starts nothing.
        waitForToast("请先安装微信客户端");

        WXAPIFactory.wxAppInstalled = true;
        activity.findViewById(R.id.m_affirm_pay).performClick();
        // peekNextStartedActivity does not consume the intent, so it is still there for the open
        // call that follows.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        // Opening the entry screen with the intent the app sent plays WeChat's reply. Since
        // payPaid is false, the reply is a cancel.
        open(WXPayEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitForToast("取消支付");

        // The next tap now gets a paid reply from WeChat.
        WXAPIFactory.payPaid = true;
        activity.findViewById(R.id.m_affirm_pay).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        // This time the intent is consumed here and checked to target WXPayEntryActivity before it
        // is opened.
        Intent toEntry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), toEntry.getComponent().getClassName());
        // The entry screen finishes as soon as it has passed the paid reply back to the deposit
        // screen.
        assertTrue(open(WXPayEntryActivity.class, toEntry).isFinishing());
        waitForToast("支付成功");
        assertResultScreen(activity, "微信支付");
    }
}
