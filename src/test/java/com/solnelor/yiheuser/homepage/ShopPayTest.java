/*
 * Pays a shop by QR code. openPay logs a user in with 50 points, opens the pay screen for shop 1
 * and waits until the shop name and the available points are shown. payWithPoints follows an
 * amount and a points value through to the order the stub server stores and the payment screen it
 * opens. amountAndPointsAreChecked covers each refusal: no amount, zero, excess decimals, points
 * above the amount and points above the balance. noShopIsRefused opens the screen with no shop id
 * at all.
 */
package com.solnelor.yiheuser.homepage;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.cart.activity.PaymentActivity;
import com.solnelor.yiheuser.homepage.activity.ShopPayActivity;
import com.solnelor.yiheuser.stub.server.Orders;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying a shop by its QR code: the amount, points used, points returned, and the order to pay. */
public class ShopPayTest extends HomeTest {

    /**
     * Kept so that the refusal test can check that the same user is still logged in at its end.
     */
    private Users.User user;

    private ShopPayActivity openPay() throws Exception {
        user = login();
        // The 50 points appear as "（可用50.00）". They are also the limit that the 60-point entry
        // later exceeds.
        user.jifen = 50;
        final ShopPayActivity activity = open(ShopPayActivity.class,
                new Intent(app, ShopPayActivity.class).putExtra("shopId", "1").putExtra("IS_QRCODE", true));
        // The shop details and the points balance arrive after the screen opens, so the wait
        // requires both before any field is typed into.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, R.id.m_title_title).equals("川味小馆")
                        && text(activity, R.id.m_pay_score_text).contains("（可用50.00）");
            }
        });
        return activity;
    }

    private static String text(ShopPayActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static EditText field(ShopPayActivity activity, int id) {
        return (EditText) activity.findViewById(id);
    }

    @Test
    public void payWithPoints() throws Exception {
        ShopPayActivity activity = openPay();
        field(activity, R.id.m_pay_price).setText("100");
        assertEquals("100", text(activity, R.id.m_reality_pay));
        field(activity, R.id.m_pay_score).setText("30");
        // Once points are entered, the amount to pay becomes 100 − 30 = 70, shown with two
        // decimals. The bare amount before that is echoed as typed, "100".
        assertEquals("70.00", text(activity, R.id.m_reality_pay));
        activity.findViewById(R.id.m_use_score).performClick();
        assertEquals("返积分10.00分", text(activity, R.id.m_return_score));

        activity.findViewById(R.id.m_pay).performClick();
        final ShopPayActivity shown = activity;
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(shown).peekNextStartedActivity() != null;
            }
        });
        Intent pay = next(activity);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("70.00", pay.getStringExtra("price"));
        assertTrue(pay.getBooleanExtra("IS_QRCODE", false));
        // The order is found through the "sina" extra handed to the payment screen. Its totals
        // repeat the arithmetic above: total 100, points 30, paid 70.
        Orders.Order order = server.orders.toPay(pay.getStringExtra("sina")).get(0);
        assertEquals(Orders.LINEPAY, order.kind);
        assertEquals(1, order.shop_id);
        assertEquals(100, order.total_price, 0);
        assertEquals(30, order.jifen, 0);
        assertEquals(70, order.paid_price, 0);
    }

    @Test
    public void amountAndPointsAreChecked() throws Exception {
        ShopPayActivity activity = openPay();
        activity.findViewById(R.id.m_pay).performClick();
        assertEquals("请输入要支付的金额", ShadowToast.getTextOfLatestToast());
        field(activity, R.id.m_pay_price).setText("0");
        activity.findViewById(R.id.m_use_score).performClick();
        assertEquals("支付金额不能为0", ShadowToast.getTextOfLatestToast());

        // At most two decimals and one dot.
        field(activity, R.id.m_pay_price).setText("12.345");
        // Extra decimals are cut off, not rounded: 12.345 becomes 12.34. A second dot is dropped,
        // so "12.3." becomes "12.3".
        assertEquals("12.34", text(activity, R.id.m_pay_price));
        field(activity, R.id.m_pay_price).setText("12.3.");
        assertEquals("12.3", text(activity, R.id.m_pay_price));

        field(activity, R.id.m_pay_price).setText("20");
        field(activity, R.id.m_pay_score).setText("30");
        assertEquals("使用积分超过支付金额，请重新输入", ShadowToast.getTextOfLatestToast());
        // The rejected points value is cleared in a step posted to the main looper, so the looper
        // is idled before the field is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(activity, R.id.m_pay_score));

        field(activity, R.id.m_pay_price).setText("100");
        // An amount of 100 allows 60 points, but the user holds only 50, so the balance check
        // refuses it.
        field(activity, R.id.m_pay_score).setText("60");
        assertEquals("积分不足，请重新输入", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(activity, R.id.m_pay_score));

        // Points above an amount lowered after them are refused before an order is sent.
        field(activity, R.id.m_pay_score).setText("30");
        field(activity, R.id.m_pay_price).setText("20");
        ShadowToast.reset();
        activity.findViewById(R.id.m_pay).performClick();
        assertEquals("使用积分超过支付金额，请重新输入", ShadowToast.getTextOfLatestToast());

        // "0.0" is refused like "0", and the user stays logged in.
        field(activity, R.id.m_pay_score).setText("");
        ShadowToast.reset();
        field(activity, R.id.m_pay_price).setText("0.0");
        activity.findViewById(R.id.m_pay).performClick();
        assertEquals("支付金额不能为0", ShadowToast.getTextOfLatestToast());
        // A zero amount refuses the payment without logging the user out, and no screen is
        // started.
        assertEquals(user.id, UserInfoUtils.getId(app));
        assertNull(next(activity));
    }

    @Test
    public void noShopIsRefused() {
        // With no "shopId" extra, the screen only toasts that the shop does not exist.
        open(ShopPayActivity.class);
        assertEquals("没有该商家", ShadowToast.getTextOfLatestToast());
    }
}
