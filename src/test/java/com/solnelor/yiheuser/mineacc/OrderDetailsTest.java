/*
 * Drives the order-details screen against the stub server. Each test starts from an order in a
 * different state and checks the fields shown and the actions that state offers. A test logs in,
 * builds an order with the base class helpers, opens the screen through openDetails and waits for
 * the state label before asserting. Confirmed actions go through act, and the test then reads the
 * stub order's fields to see what the server recorded. Screens the page leads to are checked only
 * through the intent it starts.
 */
package com.solnelor.yiheuser.mineacc;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.PopupWindow;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.cart.activity.PaymentActivity;
import com.solnelor.yiheuser.mine.activity.order.LogisticsActivity;
import com.solnelor.yiheuser.mine.activity.order.OrderDetailsActivity;
import com.solnelor.yiheuser.stub.server.MineEndpoints;
import com.solnelor.yiheuser.stub.server.Orders;
import com.solnelor.yiheuser.stub.server.Users;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An order's details (from a goods row of My orders, type "2"), with the actions of its state. */
public class OrderDetailsTest extends MineAccTest {

    /**
     * Opens the page the way a goods row of My orders does: the order id as a string and type "2",
     * with a title extra only when one is given. It returns only once the state label shows the
     * expected text, so the callers' assertions run after the server's answer has been bound to
     * the views.
     */
    private static OrderDetailsActivity openDetails(Orders.Order o, String title, String state) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        intent.putExtra("order_id", String.valueOf(o.id));
        intent.putExtra("type", "2");
        if (title != null) {
            intent.putExtra("title", title);
        }
        OrderDetailsActivity a = open(OrderDetailsActivity.class, intent);
        waitForText(a, R.id.m_order_state, state);
        return a;
    }

    /**
     * Each state action on this page asks first. The click must raise an alert whose message is
     * exactly the question. The wait comes after confirm because the new state label is expected
     * only once the confirmed request has answered.
     */
    private static void act(OrderDetailsActivity a, int button, String question, String state) throws Exception {
        a.findViewById(button).performClick();
        assertEquals(question, alertMessage());
        confirm();
        waitForText(a, R.id.m_order_state, state);
    }

    /**
     * Gives the order a contact name of three characters and an 11-digit mobile, so the masking
     * asserted in the first test has something to hide.
     */
    private static Users.Address deliverTo(Users.User u) {
        Users.Address a = new Users.Address();
        a.username = "张三丰";
        a.mobile = "13312345678";
        a.province = "北京市";
        a.city = "北京市";
        a.area = "东城区";
        a.detail = "东四北大街1号";
        return a;
    }

    @Test
    public void detailsShowTheOrderCopyItsNumberAndAskARefund() throws Exception {
        Users.User u = login("13200000001");
        Orders.Order o = order(u, 2, 1);
        o.address = deliverTo(u);
        o.memo = "请放门口";
        o.invoice_title = "个人";
        // jifen is the deduction: 5 here shows as -￥5.00 and is taken off the total. integral only
        // shows as the points returned, so 3 gives 返积分3.00.
        o.jifen = 5;
        o.integral = 3;
        OrderDetailsActivity a = openDetails(o, null, "待发货");
        assertEquals("订单详情", text(a, R.id.m_title));
        // The contact name keeps only its first character and the mobile has its fourth to seventh
        // digits starred.
        assertEquals("联系人：张**", text(a, R.id.m_name));
        assertEquals("133****5678", text(a, R.id.m_phone));
        assertEquals("详细地址：北京市北京市东城区东四北大街1号", text(a, R.id.m_details_adress));
        assertEquals(server.catalogue.shop(o.shop_id).title, text(a, R.id.m_item_shop_name));
        assertEquals("共2件商品，商家合计", text(a, R.id.m_item_goos_num));
        assertEquals(String.format("￥%.2f", o.total_price), text(a, R.id.m_orderdetails_goods_pirce));
        assertEquals("￥8.00", text(a, R.id.m_orderdetails_goods_freight));
        assertEquals("-￥5.00", text(a, R.id.m_orderdetails_goods_deduction));
        // The amount actually paid is the total minus the deduction of 5. A total of 100 would
        // show as ￥95.00.
        assertEquals(String.format("￥%.2f", o.total_price - 5), text(a, R.id.m_orderdetails_goods_true_pirce));
        assertEquals("返积分3.00", text(a, R.id.m_orderdetails_goods_jifen));
        assertEquals("订单号：" + o.snid, text(a, R.id.m_tick_num));
        assertEquals("支付方式：支付宝", text(a, R.id.m_orderdetails_payment_style));
        assertEquals("支付流水号：" + o.trade_no, text(a, R.id.m_orderdetails_payment_liushui));
        assertEquals("发票：个人", text(a, R.id.m_orderdetails_payment_fapiao));
        assertEquals("备注：请放门口", text(a, R.id.m_orderdetails_payment_beizhu));
        assertEquals(1, laidOut(a, R.id.m_yihe_ticket).getChildCount());

        // Tapping the order-number row puts the order's snid on the system clipboard and toasts
        // 复制成功.
        a.findViewById(R.id.m_orderdetails_num).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(o.snid, clip.getText().toString());

        assertEquals("申请退款", text(a, R.id.m_item_pay_ment));
        // On an order awaiting shipment the main button asks for a refund. The stub records the
        // request as pay_status 2.
        act(a, R.id.m_item_pay_ment, "确定要申请退款吗？", "申请退款中");
        assertEquals(2, o.pay_status);
    }

    @Test
    public void unpaidOrderIsPaidOrCancelledFromItsDetails() throws Exception {
        Users.User u = login("13200000002");
        Orders.Order o = order(u, 1, 1);
        OrderDetailsActivity a = openDetails(o, null, "待付款");
        // Paying leaves the screen for PaymentActivity with the order sn in the "sina" extra and
        // the price as a two-decimal string, so 12.5 is sent as "12.50".
        a.findViewById(R.id.m_item_pay_ment).performClick();
        Intent pay = next(a);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(o.snid, pay.getStringExtra("sina"));
        assertEquals(String.format("%.2f", o.total_price), pay.getStringExtra("price"));

        // Cancelling sets the stub status to 6 and hides the action row m_lin_gone.
        act(a, R.id.m_item_canle, "确定要取消订单吗？", "已关闭");
        assertEquals(6, o.status);
        assertEquals(View.GONE, a.findViewById(R.id.m_lin_gone).getVisibility());
    }

    @Test
    public void shippedOrderLeadsToLogisticsAndIsReceived() throws Exception {
        Users.User u = login("13200000003");
        Orders.Order o = order(u, 2, 1);
        // Shipping through the stub moves the order into the awaiting-receipt state. The page then
        // shows 待收货 although the title extra says 待评价, so the label follows the order and not the
        // title.
        MineEndpoints.current.ship(o.id, "顺丰速运", "SF", "SF2001");
        OrderDetailsActivity a = openDetails(o, "待评价", "待收货");
        // m_item_canle serves a different action in each state: it cancels an unpaid order, opens
        // logistics here, and asks a refund once the order is received.
        assertEquals("物流信息", text(a, R.id.m_item_canle));
        a.findViewById(R.id.m_item_canle).performClick();
        // The logistics intent carries the order id as a string, the first goods image and the
        // item count "2". TrackingTest.openLogistics builds the same extras.
        Intent logistics = next(a);
        assertEquals(LogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals(String.valueOf(o.id), logistics.getStringExtra("order_id"));
        assertEquals(o.goods.get(0).img, logistics.getStringExtra("goods_img"));
        assertEquals("2", logistics.getStringExtra("num"));

        // Confirming receipt sets the stub status to 4 and hides the action row.
        act(a, R.id.m_item_pay_ment, "确定要收货吗？", "已收货");
        assertEquals(4, o.status);
        assertEquals(View.GONE, a.findViewById(R.id.m_lin_gone).getVisibility());
    }

    @Test
    public void receivedOrderAsksARefundAndCallsTheShopNumberItShows() throws Exception {
        Users.User u = login("13200000005");
        Orders.Order o = order(u, 4, 1);
        OrderDetailsActivity a = openDetails(o, null, "已收货");
        assertEquals("申请退款", text(a, R.id.m_item_canle));
        // A refund asked after receipt leaves status at 4 and only sets pay_status to 2, so
        // refunds are tracked apart from the order status.
        act(a, R.id.m_item_canle, "确定要申请退款吗？", "申请退款中");
        assertEquals(4, o.status);
        assertEquals(2, o.pay_status);

        TelephonyManager phone = (TelephonyManager) a.getSystemService(Context.TELEPHONY_SERVICE);
        // A ready SIM and a granted CALL_PHONE permission let the tap reach the confirmation
        // dialog.
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        a.findViewById(R.id.m_call_phone).performClick();
        String mobel = server.catalogue.shop(o.shop_id).mobel;
        // The dialog's title is the shop's own number from the stub catalogue. Confirming it
        // starts an intent whose data is "tel:" followed by that number.
        assertEquals(mobel, text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.ui_alert_title));
        confirm();
        assertEquals("tel:" + mobel, next(a).getDataString());
    }

    @Test
    public void titleMenuLeadsHomeOrToMine() throws Exception {
        Users.User u = login("13200000004");
        OrderDetailsActivity a = openDetails(order(u, 5, 1), null, "已完成");
        a.findViewById(R.id.m_right).performClick();
        // The same popup instance serves both clicks. Home starts an intent with index 0, and the
        // personal entry starts MainActivity with index 4.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.m_home_click).performClick();
        assertEquals(0, next(a).getIntExtra("index", -1));
        menu.getContentView().findViewById(R.id.m_personage_click).performClick();
        Intent mine = next(a);
        assertEquals(MainActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals(4, mine.getIntExtra("index", -1));
    }
}
