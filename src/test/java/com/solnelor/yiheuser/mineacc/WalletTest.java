/*
 * Tests the wallet screen, its two bill tabs and the bike-deposit flow: paying with Alipay or
 * WeChat, asking the deposit back, and the refusals. Payment SDKs are replaced by static flags on
 * PayTask and WXAPIFactory that a test sets before paying and the @After method clears. openWallet
 * waits for the deposit button label, and that label tells which deposit state the server
 * reported. Tests then follow each screen to the next one by the intent it starts, and check what
 * the stub recorded in depositReturn and on the user.
 */
package com.solnelor.yiheuser.mineacc;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.activity.account.MyDepositActivity;
import com.solnelor.yiheuser.mine.activity.account.MyDetailsActivity;
import com.solnelor.yiheuser.mine.activity.account.MyRetreatActivity;
import com.solnelor.yiheuser.mine.activity.other.MyRechargeActivity;
import com.solnelor.yiheuser.mine.activity.other.MyResultActivity;
import com.solnelor.yiheuser.mine.fragment.My_Consumption_fragment;
import com.solnelor.yiheuser.mine.fragment.My_Top_fragment;
import com.solnelor.yiheuser.stub.server.MineEndpoints;
import com.solnelor.yiheuser.stub.server.Orders;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The wallet (MineFragment m_yihe_gold): balance, bill tabs, paying the bike deposit and asking it back. */
public class WalletTest extends MineAccTest {

    /**
     * The payment flags are static and shared by every test, so they are cleared after each one.
     * Otherwise a paid or installed setting would leak into the next test.
     */
    @After
    public void unpaid() {
        PayTask.paid = false;
        WXAPIFactory.wxAppInstalled = false;
        WXAPIFactory.payPaid = false;
    }

    /**
     * The gold extra is always "0". The balance shown comes from the server's bill data, and 70.00
     * is shown in the first test although "0" is passed.
     */
    private static MyDetailsActivity openWallet() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyDetailsActivity.class);
        intent.putExtra("gold", "0");
        final MyDetailsActivity a = open(MyDetailsActivity.class, intent);
        // The m_tixian label is empty until the server's answer arrives. It then reads 缴押金, 退押金,
        // 退款中 or 退款失败 depending on the deposit state, which the tests use to see the state.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !text(a, R.id.m_tixian).isEmpty();
            }
        });
        return a;
    }

    /** The first row of a bill tab, once its list has come. */
    private static View firstRow(MyDetailsActivity a, final Class<? extends Fragment> tab) throws Exception {
        Fragment f = null;
        // Keeps the last fragment of the requested tab class among those the activity's fragment
        // manager holds.
        for (Fragment x : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(x)) {
                f = x;
            }
        }
        final ListView list = (ListView) f.getView().findViewById(R.id.item_list);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        // Each tab is expected to list exactly one bill, matching the one bill of each kind the
        // test created.
        assertEquals(1, list.getAdapter().getCount());
        return list.getAdapter().getView(0, null, list);
    }

    /** A deposit the user paid with Alipay earlier. */
    private static Orders.Order paidDeposit(Users.User u) {
        Orders.Order o = server.orders.add(MineEndpoints.DEPOSIT, Integer.parseInt(u.id));
        o.paid = true;
        o.total_price = 199;
        o.paid_price = 199;
        o.pay_method = "支付宝";
        o.trade_no = "2017001";
        return o;
    }

    @Test
    public void walletShowsBalanceAndTheTwoBillTabs() throws Exception {
        Users.User u = login("13900000001");
        // A recharge of 100 and a spend of 30 leave a balance of 70, shown as ¥ 70.00.
        MineEndpoints.current.bill(u, "R001", "充值", 100, 100, true);
        MineEndpoints.current.bill(u, "S001", "购物消费", -30, 0, false);
        MyDetailsActivity a = openWallet();
        assertEquals("我的钱包", text(a, R.id.m_title));
        assertEquals("¥ 70.00", text(a, R.id.m_jinbi_num));
        assertEquals("缴押金", text(a, R.id.m_tixian));
        TabLayout tabs = (TabLayout) a.findViewById(R.id.m_tab);
        assertEquals("充值明细", tabs.getTabAt(0).getText().toString());
        assertEquals("消费明细", tabs.getTabAt(1).getText().toString());

        View top = firstRow(a, My_Top_fragment.class);
        assertEquals("充值：", text(top, R.id.m_my_top_name));
        assertEquals("R001", text(top, R.id.m_my_top_sina));
        // The recharge row prints its amount with one decimal (100.0), while the spending row
        // shows 30.00 without a sign and the balance after it as 70.00.
        assertEquals("充值100.0", text(top, R.id.m_my_top_pirce));
        assertEquals("¥ 100.0", text(top, R.id.m_my_top_money));
        View spent = firstRow(a, My_Consumption_fragment.class);
        assertEquals("购物消费", text(spent, R.id.m_my_con_name));
        assertEquals("¥ 30.00", text(spent, R.id.m_my_con_pirce));
        assertEquals("¥ 70.00", text(spent, R.id.m_my_con_money));

        a.findViewById(R.id.m_right).performClick();
        assertEquals(MyRechargeActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void depositIsPaidWithAlipayAndThenOfferedBack() throws Exception {
        Users.User u = login("13900000002");
        MyDetailsActivity wallet = openWallet();
        wallet.findViewById(R.id.m_gold_tixian).performClick();
        Intent intent = next(wallet);
        assertEquals(MyDepositActivity.class.getName(), intent.getComponent().getClassName());

        MyDepositActivity a = open(MyDepositActivity.class, intent);
        assertEquals("缴押金", text(a, R.id.m_title));
        // The deposit amount of 199 is shown as ￥ 199.0 once the order has come from the server,
        // and paying waits for that.
        waitForText(a, R.id.m_balance_num, "￥ 199.0");
        // With the flag set, the stubbed Alipay task reports success. The result screen then
        // receives the payment name and the same price text.
        PayTask.paid = true;
        a.findViewById(R.id.m_affirm_pay).performClick();
        waitForToast("支付成功");
        Intent result = next(a);
        assertEquals(MyResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("支付宝", result.getStringExtra("z_name"));
        assertEquals("￥ 199.0", result.getStringExtra("z_price"));

        // The deposit counts once the stub receives Alipay's notification for the order sn the
        // deposit screen kept in its static order_sn1.
        alipayNotify(MyDepositActivity.order_sn1);
        assertTrue("the deposit counts as soon as Alipay reports it paid", u.deposit);
        wallet = openWallet();
        assertEquals("退押金", text(wallet, R.id.m_tixian));
        wallet.findViewById(R.id.m_gold_tixian).performClick();
        Intent retreat = next(wallet);
        assertEquals(MyRetreatActivity.class.getName(), retreat.getComponent().getClassName());
        assertEquals("支付宝", retreat.getStringExtra("pay_type"));
        // The refund intent carries the pay type, the amount as "199" and the deposit's order sn,
        // which the refund screen shows.
        assertEquals("199", retreat.getStringExtra("deposit_price"));
        assertEquals(MyDepositActivity.order_sn1, retreat.getStringExtra("order_sn"));
    }

    @Test
    public void depositPaymentCancelledOrMadeWithWeChat() throws Exception {
        login("13900000003");
        MyDepositActivity a = open(MyDepositActivity.class);
        waitForText(a, R.id.m_balance_num, "￥ 199.0");
        // With PayTask.paid still false, the stubbed Alipay reports a cancel and the screen toasts
        // 取消支付.
        a.findViewById(R.id.m_affirm_pay).performClick();
        waitForToast("取消支付");

        a = open(MyDepositActivity.class);
        waitForText(a, R.id.m_balance_num, "￥ 199.0");
        a.findViewById(R.id.m_weixin_pay).performClick();
        a.findViewById(R.id.m_affirm_pay).performClick();
        // WeChat pay first checks that the client is installed. Without it the screen only toasts
        // and stays open.
        waitForToast("请先安装微信客户端");
        assertFalse(a.isFinishing());

        WXAPIFactory.wxAppInstalled = true;
        WXAPIFactory.payPaid = true;
        a.findViewById(R.id.m_affirm_pay).performClick();
        final MyDepositActivity paying = a;
        // The array lets the polling callable hand the started intent back to the test method,
        // because locals used by the anonymous class must be final.
        final Intent[] wx = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                wx[0] = next(paying);
                return wx[0] != null;
            }
        });
        assertEquals(WXPayEntryActivity.class.getName(), wx[0].getComponent().getClassName());
        // Opening the WeChat result entry with the captured intent reports the payment back. The
        // deposit screen then starts the result screen named 微信支付 and finishes.
        open(WXPayEntryActivity.class, wx[0]);
        Intent result = next(a);
        assertEquals("微信支付", result.getStringExtra("z_name"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void depositIsNotPaidBeforeItsOrderHasComeAndPayFetchesItAgain() throws Exception {
        // The deposit endpoint fails at first, so the screen has no order and reports the server
        // error.
        failing("/api/dcposit/deposit");
        login("13900000006");
        MyDepositActivity a = open(MyDepositActivity.class);
        waitForToast(ExceptionType.SERVER_ERROR.getDetail());
        PayTask.paid = true;
        a.findViewById(R.id.m_affirm_pay).performClick();
        // Paying before the order has come only toasts that the order is still being fetched. The
        // toast is there at once, with no wait.
        assertEquals("订单信息获取中,请稍后", ShadowToast.getTextOfLatestToast());
        waitForLoading();

        restartServer();
        login("13900000006");
        // After the server restarts, the first pay click fetches the order again and the amount
        // appears. Only the second click pays.
        a.findViewById(R.id.m_affirm_pay).performClick();
        waitForText(a, R.id.m_balance_num, "￥ 199.0");
        a.findViewById(R.id.m_affirm_pay).performClick();
        waitForToast("支付成功");
    }

    @Test
    public void depositRefundIsAskedOnConfirmAndFollowedInTheWallet() throws Exception {
        Users.User u = login("13900000004");
        Orders.Order dep = paidDeposit(u);
        MyDetailsActivity wallet = openWallet();
        wallet.findViewById(R.id.m_gold_tixian).performClick();
        MyRetreatActivity a = open(MyRetreatActivity.class, next(wallet));
        assertEquals("199", text(a, R.id.m_retreat_price));
        assertEquals("支付宝", text(a, R.id.m_retreat_type));
        assertEquals("2017001", text(a, R.id.m_retreat_number));
        // The stub keeps a refund state per deposit order: "1" before asking and "2" once the
        // refund has been asked.
        assertEquals("1", MineEndpoints.current.depositReturn.get(dep.id));

        // Confirming the refund finishes the screen. The test polls isFinishing because the
        // request answers later.
        a.findViewById(R.id.m_junction_button).performClick();
        final MyRetreatActivity asking = a;
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return asking.isFinishing();
            }
        });
        assertEquals("2", MineEndpoints.current.depositReturn.get(dep.id));
        wallet = openWallet();
        assertEquals("退款中", text(wallet, R.id.m_tixian));
        wallet.findViewById(R.id.m_gold_tixian).performClick();
        // While a refund is running, the wallet's deposit button is disabled and tapping it starts
        // nothing.
        assertNull(next(wallet));
        assertFalse(wallet.findViewById(R.id.m_gold_tixian).isEnabled());

        // A refund the stub marks as failed makes the wallet read 退款失败.
        MineEndpoints.current.finishDepositRefund(u.id, false);
        wallet = openWallet();
        assertEquals("退款失败", text(wallet, R.id.m_tixian));
        MineEndpoints.current.finishDepositRefund(u.id, true);
    }

    @Test
    public void depositRefundRefusedDuringARide() throws Exception {
        Users.User u = login("13900000005");
        Orders.Order dep = paidDeposit(u);
        // A ride in progress for the user makes the stub refuse the refund. The screen toasts the
        // refusal, stays open and leaves depositReturn at "1".
        server.orders.addRide(Integer.parseInt(u.id), "100001");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyRetreatActivity.class);
        intent.putExtra("order_sn", dep.snid);
        MyRetreatActivity a = open(MyRetreatActivity.class, intent);
        a.findViewById(R.id.m_junction_button).performClick();
        waitForToast("您有正在进行的行程，不能退押金");
        assertFalse(a.isFinishing());
        assertEquals("1", MineEndpoints.current.depositReturn.get(dep.id));
    }
}
