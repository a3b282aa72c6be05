/*
 * Covers the recharge screen. Entering an amount and pressing confirm fetches bonus points shown
 * in m_jifen_num, and only then is Next enabled. Next creates a recharge order on the stub server
 * and starts payment for it. Setup logs in a fresh user and keeps the amount field and the Next
 * button for both tests.
 */
package com.solnelor.yiheuser.mineother2;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.cart.activity.PaymentActivity;
import com.solnelor.yiheuser.mine.activity.other.MyRechargeActivity;
import com.solnelor.yiheuser.stub.server.MineEndpoints;
import com.solnelor.yiheuser.stub.server.Orders;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 26: recharging the balance (opened from the balance details screen, no extras). */
public class RechargeTest extends AppTest {

    private MyRechargeActivity activity;
    private EditText amount;
    /**
     * Enabled only after a bonus has come back for the amount currently entered.
     */
    private View next;

    @Before
    public void login() {
        Users.User u = server.users.add("13800000026", "123456");
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), u.id);
        activity = open(MyRechargeActivity.class);
        amount = (EditText) activity.findViewById(R.id.m_jifen_edt);
        next = activity.findViewById(R.id.m_next);
    }

    /**
     * The bonus arrives after the confirm click returns, so tests wait for non-empty text before
     * checking Next.
     */
    private void waitForBonus() throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) activity.findViewById(R.id.m_jifen_num)).getText().length() > 0;
            }
        });
    }

    @Test
    public void theBonusIsShownThenARechargeOrderGoesToPayment() throws Exception {
        amount.setText("100");
        activity.findViewById(R.id.m_queding_btn).performClick();
        // Right after confirm Next is still off, because the bonus has not arrived yet.
        assertFalse(next.isEnabled());
        waitForBonus();
        // An amount of 100 gives 10.00点, and the order below carries the same 10 as integral.
        assertEquals("10.00点", ((TextView) activity.findViewById(R.id.m_jifen_num)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.m_jifen_gone).getVisibility());
        assertTrue(next.isEnabled());

        next.performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The sina extra is the order's snid, used to find the order on the stub server.
        Orders.Order order = server.orders.bySnid(pay.getStringExtra("sina"));
        assertEquals(MineEndpoints.RECHARGE, order.kind);
        assertEquals(100, order.paid_price, 0.001);
        assertEquals(10, order.integral, 0.001);
        // Starting payment only creates the order; it stays unpaid until the payment screen
        // finishes.
        assertFalse(order.paid);
        assertEquals("100", pay.getStringExtra("price"));
        assertEquals("2", pay.getStringExtra("return"));
    }

    @Test
    public void anEditOrAZeroAmountKeepsNextDisabled() throws Exception {
        amount.setText("50");
        activity.findViewById(R.id.m_queding_btn).performClick();
        waitForBonus();
        assertTrue(next.isEnabled());
        // Editing the amount after a bonus turns Next off again, so a bonus is never paired with a
        // different amount.
        amount.setText("60");
        assertFalse(next.isEnabled());

        // Zero is refused with a toast, and Next stays off.
        amount.setText("0");
        activity.findViewById(R.id.m_queding_btn).performClick();
        assertFalse(next.isEnabled());
        waitForToast("请输入正确的充值金额");
    }
}
