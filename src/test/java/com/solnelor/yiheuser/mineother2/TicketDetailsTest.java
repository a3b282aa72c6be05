/*
 * Tests the ticket order detail screen against orders made on the stub server by
 * TicketOrders.pickup. openDetails starts the screen with an order id and waits for the state text
 * and one goods row per item. The tests then check totals and ticket data, paying and cancelling,
 * a refund request and the platform appeal after a refused refund, and the toast when the server
 * rejects a change. Actions that ask for confirmation go click, then TicketOrders.confirm, then a
 * wait for the server-driven result, in that order.
 */
package com.solnelor.yiheuser.mineother2;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.cart.activity.PaymentActivity;
import com.solnelor.yiheuser.homepage.activity.MerchantDetailsActivity;
import com.solnelor.yiheuser.mine.activity.other.YiHeDetailsActivity;
import com.solnelor.yiheuser.stub.server.MineEndpoints;
import com.solnelor.yiheuser.stub.server.Orders;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static com.solnelor.yiheuser.mineother2.TicketOrders.confirm;
import static com.solnelor.yiheuser.mineother2.TicketOrders.pickup;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 31 (and job 29 on this screen): one ticket order, opened from a goods row of the ticket list. */
public class TicketDetailsTest extends AppTest {

    private Users.User user;
    private YiHeDetailsActivity activity;

    @Before
    public void login() {
        user = server.users.add("13800000031", "123456");
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), user.id);
    }

    /**
     * Can be called twice in one test; each call replaces activity with a new screen showing the
     * order's current server state.
     */
    private void openDetails(final Orders.Order order) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YiHeDetailsActivity.class);
        intent.putExtra("order_id", "" + order.id);
        activity = open(YiHeDetailsActivity.class, intent);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for both the state text and every goods row, so later text and child
                // lookups never meet a half-loaded screen.
                return ((TextView) activity.findViewById(R.id.m_order_state)).length() > 0
                        && goods().getChildCount() == order.goods.size();
            }
        });
    }

    private RecyclerView goods() {
        return (RecyclerView) activity.findViewById(R.id.m_yihe_ticket);
    }

    /**
     * Looks views up from the decor view, so ids anywhere in the window are found.
     */
    private String text(int id) {
        return TicketOrders.text(activity.getWindow().getDecorView(), id);
    }

    private void waitForState(final String state) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return state.equals(text(R.id.m_order_state));
            }
        });
    }

    @Test
    public void theOrderIsShownWithItsGoodsTotalsAndTicket() throws Exception {
        Orders.Order order = pickup(server, user, 2, 1, true);
        // The order is changed on the server before opening. With a 134.00 total and 10 in points,
        // paid_price is 124, shown as -￥10.00 and ￥124.00, and integral 13 shows as 返积分13.00.
        order.jifen = 10;
        order.paid_price = order.total_price - order.jifen;
        order.integral = 13;
        order.invoice_title = "某某公司";
        order.memo = "靠窗";
        openDetails(order);

        assertEquals("易和券详情", text(R.id.m_title));
        assertEquals("川味小馆", text(R.id.m_item_shop_name));
        assertEquals("待消费", text(R.id.m_order_state));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.m_tick_lin).getVisibility());
        // The ticket number must match the one the stub server issued for this order.
        assertEquals(MineEndpoints.current.tickets.get(order.id), text(R.id.m_yihe_ticket_num));
        assertEquals("共3件商品，商家合计", text(R.id.m_item_goos_num));
        assertEquals("￥134.00", text(R.id.m_item_goos_price));
        assertEquals("￥134.00", text(R.id.m_orderdetails_goods_pirce));
        assertEquals("￥0.00", text(R.id.m_orderdetails_goods_freight));
        assertEquals("-￥10.00", text(R.id.m_orderdetails_goods_deduction));
        assertEquals("￥124.00", text(R.id.m_orderdetails_goods_true_pirce));
        assertEquals("返积分13.00", text(R.id.m_orderdetails_goods_jifen));
        assertEquals("订单号：" + order.snid, text(R.id.m_tick_num));
        assertEquals("支付方式：微信支付", text(R.id.m_orderdetails_payment_style));
        assertEquals("支付流水号：" + order.trade_no, text(R.id.m_orderdetails_payment_liushui));
        assertEquals("发票：某某公司", text(R.id.m_orderdetails_payment_fapiao));
        assertEquals("备注：靠窗", text(R.id.m_orderdetails_payment_beizhu));
        assertEquals("麻婆豆腐", TicketOrders.text(goods().getChildAt(1), R.id.m_goods_name));
        assertEquals("数量1", TicketOrders.text(goods().getChildAt(1), R.id.m_goods_num));

        // The shop row opens the shop page with the shop's name as title and its id as a string.
        activity.findViewById(R.id.m_shop_details).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("川味小馆", shop.getStringExtra("title"));
        assertEquals("" + order.shop_id, shop.getStringExtra("shopId"));
    }

    @Test
    public void anUnpaidOrderIsPaidOrCancelled() throws Exception {
        Orders.Order order = pickup(server, user, 1, 1, false);
        openDetails(order);
        assertEquals("待付款", text(R.id.m_order_state));
        // For an unpaid order this button starts payment with the order's snid and price.
        activity.findViewById(R.id.m_item_goos_payment).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.snid, pay.getStringExtra("sina"));
        assertEquals("116.00", pay.getStringExtra("price"));
        // return is empty here, while the recharge screen passes 2.
        assertEquals("", pay.getStringExtra("return"));

        // Cancelling needs a confirm. The screen then shows 已关闭, the server holds status 6, and
        // the action row is hidden.
        activity.findViewById(R.id.m_item_goos_canle).performClick();
        confirm();
        waitForState("已关闭");
        assertEquals(6, order.status);
        assertEquals(View.GONE, activity.findViewById(R.id.m_lin_gone).getVisibility());
    }

    @Test
    public void aRefundIsAskedAndWhenRefusedThePlatformIsCalledIn() throws Exception {
        Orders.Order order = pickup(server, user, 2, 1, false);
        openDetails(order);
        // For this order the same button asks for a refund, which shows as 待退款 with pay_status 3
        // on the server.
        activity.findViewById(R.id.m_item_goos_payment).performClick();
        confirm();
        waitForState("待退款");
        assertEquals(3, order.pay_status);

        // The stub refuses the refund directly, and the screen is reopened so that it loads the
        // new state, 退款失败.
        MineEndpoints.current.finishRefund(order.id, false);
        openDetails(order);
        assertEquals("退款失败", text(R.id.m_order_state));
        activity.findViewById(R.id.m_item_goos_payment).performClick();
        confirm();
        // After the appeal, the test waits for the stub order's pay_status to become 6 and then
        // checks status 4.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return order.pay_status == 6;
            }
        });
        assertEquals(4, order.status);
    }

    @Test
    public void aChangeTheServerRefusesShowsItsMessage() throws Exception {
        Orders.Order order = pickup(server, user, 1, 1, false);
        openDetails(order);
        // The status changes on the server behind the open screen, so the cancel is refused with
        // the server's message. The state text stays 待付款 and the user stays logged in.
        order.status = 6;
        activity.findViewById(R.id.m_item_goos_canle).performClick();
        confirm();
        waitForToast("当前订单状态不能进行此操作");
        assertEquals("待付款", text(R.id.m_order_state));
        assertEquals(user.id, UserInfoUtils.getId(activity));
    }
}
