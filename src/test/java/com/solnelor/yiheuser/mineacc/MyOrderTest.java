/*
 * Tests MyOrderActivity on each order tab, chosen by the status, pay_status and title extras.
 * `openTab` opens a tab the way MineFragment does, then waits for the loading dialog to close and
 * the adapter to reach the expected count. `card` lays the RecyclerView out again so rows exist as
 * child views, and `act` taps a card button, checks the question dialog, confirms it and waits for
 * the server's toast. Orders are seeded with `order` and server calls, and assertions read the
 * same Order objects after each action to see what the app changed.
 */
package com.solnelor.yiheuser.mineacc;

import android.app.Instrumentation;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.cart.activity.PaymentActivity;
import com.solnelor.yiheuser.homepage.activity.MerchantDetailsActivity;
import com.solnelor.yiheuser.mine.activity.order.AssessActivity;
import com.solnelor.yiheuser.mine.activity.order.MyOrderActivity;
import com.solnelor.yiheuser.mine.activity.order.OrderDetailsActivity;
import com.solnelor.yiheuser.mine.activity.order.ThirdFindActivity;
import com.solnelor.yiheuser.stub.server.MineEndpoints;
import com.solnelor.yiheuser.stub.server.Orders;
import com.solnelor.yiheuser.stub.server.Users;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** My orders by tab (MineFragment), with the actions of each order state. */
public class MyOrderTest extends MineAccTest {

    /** Opens a tab as MineFragment does and waits until its first page is shown. */
    private static MyOrderActivity openTab(String status, String payStatus, String title, final int rows) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("pay_status", payStatus);
        intent.putExtra("title", title);
        MyOrderActivity a = open(MyOrderActivity.class, intent);
        // Waits for the loading dialog before counting, so the row check runs against the answered
        // first page.
        waitForLoading();
        waitForRows(a, rows);
        return a;
    }

    /**
     * Finds the list again on each poll and accepts a missing view or adapter as not ready yet.
     */
    private static void waitForRows(final MyOrderActivity a, final int rows) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView rv = (RecyclerView) a.findViewById(R.id.m_order_listview);
                return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows;
            }
        });
    }

    private static View card(MyOrderActivity a, int position) {
        // Lays out on every call, so rows added or changed by a reload exist as views before a
        // child is read.
        return laidOut(a, R.id.m_order_listview).getChildAt(position);
    }

    /** Taps a button of a card, confirms the question and waits for the server's answer. */
    private static void act(MyOrderActivity a, int position, int button, String question, String answer) throws Exception {
        ShadowToast.reset();
        card(a, position).findViewById(button).performClick();
        assertEquals(question, alertMessage());
        // Confirms with the dialog's right button; the server's answer then arrives as the
        // expected toast.
        confirm();
        waitForToast(answer);
        waitForLoading();
    }

    @Test
    public void allOrdersArePagedBySixAndShowEachShopCard() throws Exception {
        Users.User u = login("13300000001");
        // Seven status 2 orders plus one finished order make 8 in total, so the first page of 6
        // leaves 2 for the next page.
        for (int i = 0; i < 7; i++) {
            order(u, 2, 1);
        }
        Orders.Order newest = order(u, 5, 1);
        MyOrderActivity a = openTab("", "", "我的订单", 6);
        assertEquals("我的订单", text(a, R.id.m_title));
        View card = card(a, 0);
        // The newest order's card comes first. Its shop name ends in ">", and its postage of 8
        // shows as "￥8.00".
        assertEquals(server.catalogue.shop(newest.shop_id).title + ">", text(card, R.id.m_item_shop_name));
        assertEquals("运费：￥8.00", text(card, R.id.m_item_freight));
        assertEquals("共2件商品，商家合计", text(card, R.id.m_item_goos_num));
        // The price shown is the goods total formatted to two decimals, without postage.
        assertEquals(String.format("￥%.2f", newest.total_price), text(card, R.id.m_item_goos_price));
        assertEquals("已完成", text(card, R.id.m_order_state));
        assertEquals("待发货", text(card(a, 1), R.id.m_order_state));

        // Loading more brings the last 2 orders, for 8 rows.
        a.onBGARefreshLayoutBeginLoadingMore(null);
        waitForRows(a, 8);
        // Leaving the screen and coming back starts again from the first page.
        new Instrumentation().callActivityOnStart(a);
        waitForLoading();
        waitForRows(a, 6);
        a.onBGARefreshLayoutBeginLoadingMore(null);
        waitForRows(a, 8);
        // A third page has nothing left, so the list stays at 8.
        a.onBGARefreshLayoutBeginLoadingMore(null);
        waitForLoading();
        waitForRows(a, 8);
        // Refreshing also restarts at the first page of 6.
        a.onBGARefreshLayoutBeginRefreshing(null);
        waitForLoading();
        waitForRows(a, 6);

        card(a, 0).findViewById(R.id.m_shop_details).performClick();
        Intent shop = next(a);
        assertEquals(MerchantDetailsActivity.class.getName(), shop.getComponent().getClassName());
        // The shop id is passed as a String extra.
        assertEquals(String.valueOf(newest.shop_id), shop.getStringExtra("shopId"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aReusedCardShowsTheButtonsOfItsOwnOrder() throws Exception {
        // Three orders, shown newest first: position 0 is status 5, position 1 is status 4,
        // position 2 is status 2.
        Users.User u = login("13300000009");
        order(u, 2, 1);
        order(u, 4, 1);
        order(u, 5, 1);
        MyOrderActivity a = openTab("", "", "我的订单", 3);
        RecyclerView list = laidOut(a, R.id.m_order_listview);
        RecyclerView.Adapter adapter = list.getAdapter();
        // One view holder is created directly and bound to different positions, the way the
        // RecyclerView reuses cards.
        RecyclerView.ViewHolder card = adapter.createViewHolder(list, adapter.getItemViewType(0));
        // a finished order's card, then an order awaiting shipment in it: its refund button shows
        adapter.bindViewHolder(card, 0);
        adapter.bindViewHolder(card, 2);
        assertEquals("待发货", text(card.itemView, R.id.m_order_state));
        // The refund row shows for the status 2 order even though the same card last showed a
        // finished order.
        assertEquals(View.VISIBLE, card.itemView.findViewById(R.id.m_last_lin).getVisibility());
        // a received order's card: its exchange button does not stay for the next order
        adapter.bindViewHolder(card, 1);
        assertEquals(View.VISIBLE, card.itemView.findViewById(R.id.m_item_goos_huan).getVisibility());
        adapter.bindViewHolder(card, 2);
        // Binding the status 2 order after the status 4 order hides the exchange button again.
        assertEquals(View.GONE, card.itemView.findViewById(R.id.m_item_goos_huan).getVisibility());
    }

    @Test
    public void unpaidOrderIsPaidOrCancelled() throws Exception {
        Users.User u = login("13300000002");
        Orders.Order paid = order(u, 2, 1);
        Orders.Order o = order(u, 1, 1);
        // Only the status 1 order appears on the unpaid tab; the status 2 order stays off it.
        MyOrderActivity a = openTab("1", "1", "待付款", 1);
        View card = card(a, 0);
        assertEquals("待付款", text(card, R.id.m_order_state));
        assertEquals("付款", text(card, R.id.m_item_goos_payment));
        card.findViewById(R.id.m_item_goos_payment).performClick();
        Intent pay = next(a);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // PaymentActivity gets the order's snid as "sina", the paid price (goods plus postage) as
        // a String, and an empty "return".
        assertEquals(o.snid, pay.getStringExtra("sina"));
        assertEquals(String.valueOf(o.paid_price), pay.getStringExtra("price"));
        assertEquals("", pay.getStringExtra("return"));

        assertEquals("取消订单", text(card, R.id.m_item_goos_canle));
        act(a, 0, R.id.m_item_goos_canle, "确定要取消订单吗？", "订单已取消");
        // Cancelling sets status 6 on that order only; the other order keeps status 2.
        assertEquals(6, o.status);
        assertEquals(2, paid.status);
    }

    @Test
    public void shippedOrderShowsItsTrackingAndIsReceived() throws Exception {
        Users.User u = login("13300000003");
        Orders.Order o = order(u, 2, 1);
        // Gives the order a carrier and tracking number so the awaiting-receipt tab can show
        // tracking.
        MineEndpoints.current.ship(o.id, "顺丰速运", "SF", "SF1001");
        MyOrderActivity a = openTab("3", "1", "待收货", 1);
        View card = card(a, 0);
        assertEquals("待收货", text(card, R.id.m_order_state));
        // On this tab the left button opens tracking with the tracking number, the order id and
        // the piece count "2".
        card.findViewById(R.id.m_item_goos_canle).performClick();
        Intent track = next(a);
        assertEquals(ThirdFindActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("SF1001", track.getStringExtra("kuaidi_no"));
        assertEquals(String.valueOf(o.id), track.getStringExtra("order_id"));
        assertEquals("2", track.getStringExtra("num"));

        act(a, 0, R.id.m_item_goos_payment, "确定要收货吗？", "确认收货成功");
        // Confirming receipt moves the order to status 4.
        assertEquals(4, o.status);
    }

    @Test
    public void receivedOrderIsReviewedFinishedRefundedOrExchanged() throws Exception {
        Users.User u = login("13300000004");
        Orders.Order exchange = order(u, 4, 1);
        Orders.Order refund = order(u, 4, 1);
        Orders.Order done = order(u, 4, 1);
        // Three status 4 orders, newest first, so `done` is at position 0.
        MyOrderActivity a = openTab("4,5", "1", "待评价", 3);
        View card = card(a, 0);
        assertEquals("已收货", text(card, R.id.m_order_state));
        RecyclerView goods = (RecyclerView) card.findViewById(R.id.m_item_all_order_recycler);
        View row = goods.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.m_item_goos_pingjia).getVisibility());
        row.findViewById(R.id.m_item_goos_pingjia).performClick();
        Intent assess = next(a);
        assertEquals(AssessActivity.class.getName(), assess.getComponent().getClassName());
        // The review button passes the row id, the order id × 100 + 1.
        assertEquals(String.valueOf(done.id * 100 + 1), assess.getStringExtra("id"));
        // Tapping the row opens the order details, with type "2" and the tab's title passed on.
        row.performClick();
        Intent details = next(a);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(String.valueOf(done.id), details.getStringExtra("order_id"));
        assertEquals("2", details.getStringExtra("type"));
        assertEquals("待评价", details.getStringExtra("title"));

        act(a, 0, R.id.m_item_goos_payment, "完成后不可退款", "订单已完成");
        // Finishing sets status 5, which this "4,5" tab still lists, so `done` keeps position 0.
        assertEquals(5, done.status);
        act(a, 1, R.id.m_item_goos_canle, "确定要申请退款吗？", "退款申请已提交");
        // The refund moves pay_status to 2, so that order leaves this pay_status "1" tab and the
        // exchange order moves to position 1.
        assertEquals(2, refund.pay_status);
        act(a, 1, R.id.m_item_goos_huan, "确定申请换货吗？", "换货申请已提交");
        // Exchange moves the order to status 8.
        assertEquals(8, exchange.status);
    }

    @Test
    public void refundTabFollowsRefundsAndAsksThePlatform() throws Exception {
        Users.User u = login("13300000005");
        // A status 3 order sits beside three status 2 orders, so the awaiting-shipment tab holds
        // just the three.
        order(u, 3, 1);
        Orders.Order failed = order(u, 2, 1);
        Orders.Order refunded = order(u, 2, 1);
        Orders.Order asked = order(u, 2, 1);
        MyOrderActivity toShip = openTab("2", "1", "待发货", 3);
        assertEquals("申请退款", text(card(toShip, 0), R.id.m_item_goos_payment));
        // Each refund takes the card at position 0, because a refunded order leaves this
        // pay_status "1" tab.
        act(toShip, 0, R.id.m_item_goos_payment, "确定要申请退款吗？", "退款申请已提交");
        act(toShip, 0, R.id.m_item_goos_payment, "确定要申请退款吗？", "退款申请已提交");
        act(toShip, 0, R.id.m_item_goos_payment, "确定要申请退款吗？", "退款申请已提交");
        // One refund is settled as successful and one as failed; the third stays pending.
        MineEndpoints.current.finishRefund(refunded.id, true);
        MineEndpoints.current.finishRefund(failed.id, false);

        // The refund tab filters on pay_status "2" with any status. Its rows are newest first:
        // pending, succeeded, failed.
        MyOrderActivity a = openTab("", "2", "退款/换货", 3);
        assertEquals("申请退款中", text(card(a, 0), R.id.m_order_state));
        assertEquals("退款成功", text(card(a, 1), R.id.m_order_state));
        assertEquals("退款失败", text(card(a, 2), R.id.m_order_state));
        act(a, 0, R.id.m_item_goos_payment, "确定要申请平台介入吗？", "已申请平台介入");
        // Asking the platform sets pay_status 6, and the card stays on this tab with its new
        // state.
        assertEquals(6, asked.pay_status);
        assertEquals("申请平台介入中", text(card(a, 0), R.id.m_order_state));
        // The failed refund at position 2 can ask the platform as well.
        act(a, 2, R.id.m_item_goos_payment, "确定要申请平台介入吗？", "已申请平台介入");
        assertEquals(6, failed.pay_status);
    }
}
