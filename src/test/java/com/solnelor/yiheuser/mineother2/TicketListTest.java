/*
 * Drives the ticket list screen against the stub server. Each test builds pickup orders with
 * TicketOrders.pickup, opens YiHenticketActivity through openList, which waits until the list
 * shows the expected number of rows, and then reads labels with text() or taps buttons. Taps that
 * start another screen are checked through the intent Robolectric records. Taps that change an
 * order go through the confirmation dialog with confirm(), and are checked both on the row, by
 * polling with waitForState, and on the order object the server returned.
 */
package com.solnelor.yiheuser.mineother2;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.cart.activity.PaymentActivity;
import com.solnelor.yiheuser.homepage.activity.MerchantDetailsActivity;
import com.solnelor.yiheuser.mine.activity.order.AssessActivity;
import com.solnelor.yiheuser.mine.activity.other.YiHeDetailsActivity;
import com.solnelor.yiheuser.mine.activity.other.YiHenticketActivity;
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
import static com.solnelor.yiheuser.mineother2.TicketOrders.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 28-30 on the ticket list (易和券, opened from the mine tab with no extras). */
public class TicketListTest extends AppTest {

    /**
     * Set by login() before each test, and every order a test builds belongs to this user.
     */
    private Users.User user;
    /**
     * Replaced by every openList(), so later lookups always read the most recently opened screen.
     */
    private YiHenticketActivity activity;

    /**
     * Registers a fresh user and stores its id through UserInfoUtils, so the app runs as that
     * user.
     */
    @Before
    public void login() {
        user = server.users.add("13800000028", "123456");
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), user.id);
    }

    /**
     * Each call opens a new instance of the screen, which is how a test sees server changes made
     * after the first opening. It then polls until the RecyclerView has exactly rows children laid
     * out.
     */
    private void openList(final int rows) throws Exception {
        activity = open(YiHenticketActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list().getChildCount() == rows;
            }
        });
    }

    private RecyclerView list() {
        return (RecyclerView) activity.findViewById(R.id.m_yihe_ticket);
    }

    /** The row of an order: the list is newest first. */
    private View row(int index) {
        return list().getChildAt(index);
    }

    /**
     * Goods lines sit in a RecyclerView nested inside each order row, and index follows the order
     * in which pickup added the lines, so goods 1 comes first.
     */
    private View goodsRow(View row, int index) {
        return ((RecyclerView) row.findViewById(R.id.m_item_all_order_recycler)).getChildAt(index);
    }

    /**
     * Polls rather than asserting once, because the row changes asynchronously after a confirmed
     * action. getChildAt returns null while the row is absent, hence the null check.
     */
    private void waitForState(final int index, final String state) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(index) != null && state.equals(text(row(index), R.id.m_order_state));
            }
        });
    }

    @Test
    public void ordersAreListedWithTheirStateTicketAndGoods() throws Exception {
        // Status 1 is unpaid and status 2 is paid, and both orders have two lines. The paid one is
        // created second, so newest-first puts it at row 0.
        Orders.Order unpaid = pickup(server, user, 1, 1, false);
        Orders.Order paid = pickup(server, user, 2, 1, true);
        openList(2);

        View row = row(0);
        assertEquals("川味小馆>", text(row, R.id.m_item_shop_name));
        assertEquals("共3件商品，商家合计", text(row, R.id.m_item_goos_num));
        // With two lines, 2 × 58.00 of goods 1 is 116.00, so goods 2 adds 18.00 to make 134.00.
        // The count of 3 is 2 + 1 items.
        assertEquals("￥134.00", text(row, R.id.m_item_goos_price));
        assertEquals("待消费", text(row, R.id.m_order_state));
        assertEquals(View.VISIBLE, row.findViewById(R.id.m_tick_lin).getVisibility());
        // The ticket number shown is the one the stub endpoints hold for this order id.
        assertEquals(MineEndpoints.current.tickets.get(paid.id), text(row, R.id.m_yihe_ticket_num));
        assertEquals("退款", text(row, R.id.m_item_goos_payment));
        assertEquals(View.GONE, row.findViewById(R.id.m_item_goos_canle).getVisibility());
        View goods = goodsRow(row, 0);
        assertEquals("水煮鱼", text(goods, R.id.m_goods_name));
        assertEquals("规格 :  无", text(goods, R.id.m_goods_guige));
        assertEquals("￥58.00", text(goods, R.id.m_goods_price));
        assertEquals("数量2", text(goods, R.id.m_goods_num));
        assertEquals(View.GONE, goods.findViewById(R.id.m_item_goos_pingjia).getVisibility());

        // The unpaid order at row 1 has no ticket panel, and it offers cancel and pay where the
        // paid one offers refund.
        assertEquals("待付款", text(row(1), R.id.m_order_state));
        assertEquals(View.GONE, row(1).findViewById(R.id.m_tick_lin).getVisibility());
        assertEquals("取消订单", text(row(1), R.id.m_item_goos_canle));
        assertEquals("付款", text(row(1), R.id.m_item_goos_payment));

        // The shop header opens the shop page with the name as the title extra, without the
        // trailing > shown in the label, and with the shop id as a string.
        row.findViewById(R.id.m_shop_details).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("川味小馆", shop.getStringExtra("title"));
        assertEquals("" + paid.shop_id, shop.getStringExtra("shopId"));
        // Tapping a goods line, not only the header, opens the details of that order.
        goodsRow(row(1), 0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(YiHeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("" + unpaid.id, details.getStringExtra("order_id"));
    }

    @Test
    public void anUnpaidOrderIsPaidOrCancelled() throws Exception {
        Orders.Order order = pickup(server, user, 1, 1, false);
        openList(1);
        // With a single line the price extra is 2 × 58 = 116, written as "116.0". The order's snid
        // travels under the key sina, and return is empty.
        row(0).findViewById(R.id.m_item_goos_payment).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.snid, pay.getStringExtra("sina"));
        assertEquals("116.0", pay.getStringExtra("price"));
        assertEquals("", pay.getStringExtra("return"));

        // Cancelling needs the dialog's confirm button. Afterwards the order has status 6, the row
        // reads 已关闭 and m_last_lin is hidden.
        row(0).findViewById(R.id.m_item_goos_canle).performClick();
        confirm();
        waitForState(0, "已关闭");
        assertEquals(6, order.status);
        assertEquals(View.GONE, row(0).findViewById(R.id.m_last_lin).getVisibility());
    }

    @Test
    public void aRefundIsAskedAndWhenRefusedThePlatformIsCalledIn() throws Exception {
        // Status 2 with pay_status 1 shows 待消费 with a 退款 button, as in the first test. After
        // confirming, the order sits at status 2 with pay_status 3, shown as 待退款.
        Orders.Order order = pickup(server, user, 2, 1, false);
        openList(1);
        row(0).findViewById(R.id.m_item_goos_payment).performClick();
        confirm();
        waitForState(0, "待退款");
        assertEquals(2, order.status);
        assertEquals(3, order.pay_status);

        // The shop's refusal is set directly on the stub, and the screen is then opened again to
        // show it.
        MineEndpoints.current.finishRefund(order.id, false);
        openList(1);
        assertEquals("退款失败", text(row(0), R.id.m_order_state));
        assertEquals("申请平台介入", text(row(0), R.id.m_item_goos_payment));
        row(0).findViewById(R.id.m_item_goos_payment).performClick();
        confirm();
        // Waits only for the label to leave 退款失败, not for a particular new one. The server state
        // is checked instead: status 4 and pay_status 6.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(0) != null && !"退款失败".equals(text(row(0), R.id.m_order_state));
            }
        });
        assertEquals(4, order.status);
        assertEquals(6, order.pay_status);

        // Accepting the refund afterwards turns the label into 退款成功.
        MineEndpoints.current.finishRefund(order.id, true);
        openList(1);
        assertEquals("退款成功", text(row(0), R.id.m_order_state));
    }

    @Test
    public void aDoneOrderOffersAReviewForEachGoodsNotYetReviewed() throws Exception {
        // Status 5 with two lines, goods 1 and goods 2, and only the first line gets a review.
        Orders.Order order = pickup(server, user, 5, 1, true);
        MineEndpoints.Comment c = new MineEndpoints.Comment();
        c.id = 900;
        c.row_id = order.id * 100 + 1;
        c.order_id = order.id;
        c.user_id = user.id;
        MineEndpoints.current.comments.add(c);
        openList(1);
        assertEquals("已完成", text(row(0), R.id.m_order_state));
        View reviewed = goodsRow(row(0), 0);
        // A reviewed line swaps m_item_goos_pingjia for m_item_goos_pingjia1, while the unreviewed
        // second line keeps the first one.
        assertEquals(View.GONE, reviewed.findViewById(R.id.m_item_goos_pingjia).getVisibility());
        assertEquals(View.VISIBLE, reviewed.findViewById(R.id.m_item_goos_pingjia1).getVisibility());
        View open = goodsRow(row(0), 1);
        assertEquals(View.VISIBLE, open.findViewById(R.id.m_item_goos_pingjia).getVisibility());
        open.findViewById(R.id.m_item_goos_pingjia).performClick();
        Intent assess = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssessActivity.class.getName(), assess.getComponent().getClassName());
        // The review screen gets the line's row id, order.id * 100 + 2, and the catalogue image of
        // goods 2.
        assertEquals("" + (order.id * 100 + 2), assess.getStringExtra("id"));
        assertEquals(server.catalogue.goods(2).img, assess.getStringExtra("img"));
    }
}
