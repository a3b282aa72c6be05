/*
 * Drives the payment screen under Robolectric with orders created directly on the shared server.
 * It covers balance, Alipay and WeChat payment, the login check, and where leaving the screen
 * leads. Each test logs in, creates an unpaid order, and opens the screen with the extras the
 * order confirmation sends (sina, price, return). Most tests wait for the balance to load before
 * clicking. Alipay and WeChat outcomes are chosen through static switches on PayTask and
 * WXAPIFactory, which the after-method turns off again, so a switch set in one test is off in the
 * next.
 */
package com.solnelor.yiheuser.cartmap;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.alipay.sdk.app.PayTask;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.cart.activity.PaymentActivity;
import com.solnelor.yiheuser.mine.activity.other.GetOutActivity;
import com.solnelor.yiheuser.stub.server.Orders;
import com.solnelor.yiheuser.stub.server.Orders.Order;
import com.solnelor.yiheuser.stub.server.Users.User;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an order (as the order confirmation opens it: sina, price, return "1"). */
public class PaymentTest extends CartMapTest {

    /**
     * Runs after every test, including failing ones, because the switches are static and would
     * otherwise stay set.
     */
    @After
    public void unpaid() {
        PayTask.paid = false;
        WXAPIFactory.wxAppInstalled = false;
        WXAPIFactory.payPaid = false;
    }

    /** An unpaid goods order of the user. */
    static Order order(User u, double price) {
        // Total and paid price are set alike; paid_price is the amount the payment screen is
        // handed.
        Order o = server.orders.add(Orders.GOODS, Integer.parseInt(u.id));
        o.shop_id = 1;
        o.total_price = price;
        o.paid_price = price;
        return o;
    }

    static Intent payment(Order o, String returns) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class);
        intent.putExtra("sina", o.snid);
        // The price goes as the double's text, so 58 becomes "58.0".
        intent.putExtra("price", "" + o.paid_price);
        intent.putExtra("return", returns);
        return intent;
    }

    /** Opens the payment screen and waits for the balance. */
    static PaymentActivity openPayment(Intent intent) throws Exception {
        final PaymentActivity activity = open(PaymentActivity.class, intent);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The balance label gets its 余额 prefix only once the user's balance has loaded, so
                // waiting for it keeps clicks from acting before the balance is known.
                return text(activity, R.id.m_yu_text1).startsWith("余额");
            }
        });
        return activity;
    }

    @Test
    public void balancePaysTheOrder() throws Exception {
        User u = login();
        // Paying 58.00 from a balance of 100 leaves 100 − 58 = 42.
        u.account = 100;
        Order o = order(u, 58);
        PaymentActivity activity = openPayment(payment(o, "1"));
        assertEquals("在线支付", text(activity, R.id.m_title));
        assertEquals("￥58.00", text(activity, R.id.m_balance_num));
        assertEquals("余额 ￥100.00", text(activity, R.id.m_yu_text1));
        // Tapping the balance row selects balance; without it, the default method, Alipay, would
        // be used.
        activity.findViewById(R.id.m_yu_rl).performClick();
        activity.findViewById(R.id.m_affirm_pay).performClick();
        waitFinished(activity);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        started(activity, GetOutActivity.class);
        assertTrue(o.paid);
        assertEquals(42, u.account, 0.001);
    }

    @Test
    public void shortBalanceIsRefused() throws Exception {
        User u = login();
        u.account = 10;
        Order o = order(u, 58);
        PaymentActivity activity = openPayment(payment(o, "1"));
        activity.findViewById(R.id.m_yu_rl).performClick();
        activity.findViewById(R.id.m_affirm_pay).performClick();
        // 10 is less than 58, and the toast is read without waiting, so the refusal comes straight
        // from the click and the order stays unpaid.
        assertEquals("余额不足，请选择其他支付方式", ShadowToast.getTextOfLatestToast());
        assertFalse(o.paid);
        // A refusal must not log the user out, so the stored id stays.
        assertEquals(u.id, UserInfoUtils.getId(activity));

        // The server's own refusal (the order was paid meanwhile) keeps the user logged in too.
        u.account = 100;
        // Reopened with enough balance, but the order is marked paid after the screen has loaded,
        // so only the server can refuse this time.
        activity = openPayment(payment(o, "1"));
        o.paid = true;
        activity.findViewById(R.id.m_yu_rl).performClick();
        activity.findViewById(R.id.m_affirm_pay).performClick();
        waitForToast("订单已支付");
        assertFalse(activity.isFinishing());
        assertEquals(u.id, UserInfoUtils.getId(activity));
    }

    @Test
    public void balanceThatFailedToLoadIsNotEnough() throws Exception {
        User u = login();
        u.account = 100;
        Order o = order(u, 58);
        // With the user-info request failing, the balance never loads and openPayment's wait would
        // not end. The test therefore opens the screen directly and waits for the error toast
        // instead.
        failing("/api/user/index");
        PaymentActivity activity = open(PaymentActivity.class, payment(o, "1"));
        waitForToast("服务器异常，请稍后再试");
        activity.findViewById(R.id.m_yu_rl).performClick();
        activity.findViewById(R.id.m_affirm_pay).performClick();
        // A balance that never loaded counts as too small, even though the user holds 100.
        assertEquals("余额不足，请选择其他支付方式", ShadowToast.getTextOfLatestToast());
        assertFalse(o.paid);
        restartServer();
    }

    @Test
    public void alipayIsUnpaidUnlessTheUserPays() throws Exception {
        User u = login();
        // No method is clicked, so Alipay, the default, is used. With PayTask.paid off, the
        // payment counts as cancelled and the screen stays open.
        PaymentActivity activity = openPayment(payment(order(u, 58), "1"));
        activity.findViewById(R.id.m_affirm_pay).performClick();
        waitForToast("取消支付");
        assertFalse(activity.isFinishing());

        // With the switch on, the same button succeeds and leads on to GetOutActivity.
        PayTask.paid = true;
        activity.findViewById(R.id.m_affirm_pay).performClick();
        waitFinished(activity);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        started(activity, GetOutActivity.class);
    }

    @Test
    public void weChatPaysThroughItsEntryScreen() throws Exception {
        User u = login();
        PaymentActivity activity = openPayment(payment(order(u, 58), "1"));
        activity.findViewById(R.id.weixin).performClick();
        activity.findViewById(R.id.m_affirm_pay).performClick();
        // WeChat is not installed, so the payment is refused with a toast.
        waitForToast("请先安装微信客户端");

        WXAPIFactory.wxAppInstalled = true;
        WXAPIFactory.payPaid = true;
        activity.findViewById(R.id.m_affirm_pay).performClick();
        final PaymentActivity payment = activity;
        // The payment request completes later, so the test waits until the screen has queued the
        // next activity before reading it.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(payment).peekNextStartedActivity() != null;
            }
        });
        // WeChat answers through the app's entry screen
        Intent wx = started(activity, WXPayEntryActivity.class);
        // Starting the entry screen with that intent reports success, which closes the payment
        // screen and opens GetOutActivity.
        Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        started(activity, GetOutActivity.class);
    }

    @Test
    public void payingNeedsALogin() throws Exception {
        User u = login();
        Intent intent = payment(order(u, 58), "1");
        // Clearing the stored id logs the user out after the order was made. The screen is then
        // opened without waiting for a balance.
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), "");
        PaymentActivity activity = open(PaymentActivity.class, intent);
        activity.findViewById(R.id.m_affirm_pay).performClick();
        // Paying now shows a login dialog and starts no screen.
        assertEquals("请先登录", text(dialog(), R.id.ui_alert_message));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rechargeHidesBalanceAndFreeOrderTakesBalance() throws Exception {
        User u = login();
        // With return "2", the balance and yinlian rows are hidden.
        PaymentActivity activity = openPayment(payment(order(u, 58), "2"));
        assertEquals(View.GONE, activity.findViewById(R.id.m_yu_rl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.yinlian).getVisibility());

        // A zero-price order preselects balance instead of Alipay.
        activity = openPayment(payment(order(u, 0), ""));
        assertTrue(((RadioButton) activity.findViewById(R.id.m_yu_pay)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.m_zhifubao_pay)).isChecked());
    }

    @Test
    public void leavingGoesToTheRightTab() throws Exception {
        User u = login();
        PaymentActivity activity = openPayment(payment(order(u, 58), "1"));
        activity.findViewById(R.id.m_title_return).performClick();
        // With return "1", the title back button opens MainActivity with index 4 as an int extra
        // and finishes.
        assertEquals(4, started(activity, MainActivity.class).getIntExtra("index", -1));
        assertTrue(activity.isFinishing());

        activity = openPayment(payment(order(u, 58), ""));
        // With return "", the back key opens MainActivity with index "3" as a String extra, so
        // whatever reads index must use the getter matching each path.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("3", started(activity, MainActivity.class).getStringExtra("index"));
        // On this path the title back button only finishes and opens nothing.
        activity.findViewById(R.id.m_title_return).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
