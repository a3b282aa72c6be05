/*
 * Calls the WeChat and Alipay pay helpers from a bare activity and records each result code they
 * deliver through PayCallBack. The answers are controlled by static switches on the SDK classes
 * (wxAppInstalled, payPaid, paid), which the @After resets so they never leak into another test. A
 * WeChat result is delivered only once WXPayEntryActivity is built with the intent the helper
 * started. Alipay's result arrives later and has to be waited for.
 */
package com.solnelor.yiheuser.ahpublic;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.payment.weixin.pay.PayUtils;
import com.solnelor.yiheuser.payment.zhifubao.ALPayClass;
import com.solnelor.yiheuser.payment.zhifubao.PayCallBack;
import com.solnelor.yiheuser.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.solnelor.yiheuser.ahpublic.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying with WeChat and with Alipay as the pay screens call them; the answers come from the SDK stand-ins, which
 * answer "not paid" unless a test sets them paid.
 */
public class PaymentTest extends AppTest {

    /**
     * Result codes in order of arrival; the tests expect 2 for not paid and 0 for paid.
     */
    private final List<Integer> answers = new ArrayList<Integer>();
    private final PayCallBack callBack = new PayCallBack() {
        @Override
        public void payCallBack(int result) {
            answers.add(result);
        }
    };

    @After
    public void unpaid() {
        WXAPIFactory.wxAppInstalled = false;
        WXAPIFactory.payPaid = false;
        PayTask.paid = false;
    }

    private static Activity screen() {
        // A plain set-up Activity is enough to host the pay calls and record the activities they
        // start.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void weChatPayNeedsWeChat() {
        Activity screen = screen();
        // Without WeChat installed, the helper shows a toast, starts nothing and never calls back.
        PayUtils.getInstance().startWxPay(screen, callBack, "wx-prepay-1");
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(answers.isEmpty());
    }

    @Test
    public void weChatsAnswerReachesThePayScreen() {
        WXAPIFactory.wxAppInstalled = true;
        Activity screen = screen();
        PayUtils.getInstance().startWxPay(screen, callBack, "wx-prepay-2");
        Intent toWeChat = started(screen, WXPayEntryActivity.class);
        // Building the entry activity with the captured intent is what delivers WeChat's answer: 2
        // while payPaid is false.
        Robolectric.buildActivity(WXPayEntryActivity.class, toWeChat).setup();
        assertEquals(2, (int) answers.get(0));

        // With payPaid set, the next round's answer is 0, read at index 1.
        WXAPIFactory.payPaid = true;
        PayUtils.getInstance().startWxPay(screen, callBack, "wx-prepay-3");
        Robolectric.buildActivity(WXPayEntryActivity.class, started(screen, WXPayEntryActivity.class)).setup();
        assertEquals(0, (int) answers.get(1));
    }

    @Test
    public void alipaysAnswerReachesThePayScreen() throws Exception {
        Activity screen = screen();
        ALPayClass.getInstance().pay(screen, callBack, "S1001", "http://www.shop.example//api/alipay/notify", "订单", "商品", "12.50");
        // Alipay calls back later, so the test waits for the list to grow before reading the 2
        // that an unpaid order gives.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answers.size() == 1;
            }
        });
        assertEquals(2, (int) answers.get(0));

        // With paid set, the second order's answer is 0.
        PayTask.paid = true;
        ALPayClass.getInstance().pay(screen, callBack, "S1002", "http://www.shop.example//api/alipay/notify", "订单", "商品", "12.50");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answers.size() == 2;
            }
        });
        assertEquals(0, (int) answers.get(1));
    }
}
