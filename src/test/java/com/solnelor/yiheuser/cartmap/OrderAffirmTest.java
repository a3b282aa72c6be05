/*
 * Drives the order confirmation screen under Robolectric and checks it against the shared server
 * state inherited from CartMapTest. Each test logs in and seeds addresses, points and cart lines
 * on the User object before opening the screen, because the screen reads them when it loads. It
 * then waits for the total to appear, reads or clicks views, and checks the orders, points and
 * cart the server ends up with. In these tests the first listed shop charges 8.00 freight and the
 * second 6.00, and the expected prices follow from that.
 */
package com.solnelor.yiheuser.cartmap;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.cart.activity.OrderAffirmActivity;
import com.solnelor.yiheuser.cart.activity.PaymentActivity;
import com.solnelor.yiheuser.mine.activity.order.AddAdressActivity;
import com.solnelor.yiheuser.mine.activity.other.GetOutActivity;
import com.solnelor.yiheuser.mine.bean.AdressEventBean;
import com.solnelor.yiheuser.stub.server.Orders.Order;
import com.solnelor.yiheuser.stub.server.Users.Address;
import com.solnelor.yiheuser.stub.server.Users.CartLine;
import com.solnelor.yiheuser.stub.server.Users.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Order confirmation, from the cart (bibi "2") or from "buy now" on a goods page (bibi "1"). */
public class OrderAffirmTest extends CartMapTest {

    /**
     * Adds a Shanghai address to the user with a server-issued id. Only the user's first address
     * gets status 1, which the screen shows as the default, so a later address is shown only once
     * it is picked through the address event.
     */
    private static Address address(User u, String name, String detail) {
        Address a = new Address();
        a.id = server.users.newAddressId();
        a.user_id = Integer.parseInt(u.id);
        a.province = "上海市";
        a.city = "上海市";
        a.area = "黄浦区";
        a.detail = detail;
        a.username = name;
        a.mobile = "13812345678";
        a.status = u.addresses.isEmpty() ? 1 : 0;
        u.addresses.add(a);
        return a;
    }

    /** The intent the cart's 结算 gives for these lines. */
    private static Intent fromCart(CartLine... lines) {
        // Builds comma-joined ids and counts in line order, so the n-th count belongs to the n-th
        // id. For example, lines with counts 2 and 1 give num "2,1".
        String ids = "";
        String nums = "";
        for (CartLine l : lines) {
            ids += (ids.isEmpty() ? "" : ",") + l.cart_id;
            nums += (nums.isEmpty() ? "" : ",") + l.num;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderAffirmActivity.class);
        intent.putExtra("id", ids);
        intent.putExtra("num", nums);
        // bibi "2" marks an order from the cart. With an empty adress_id, the tests expect the
        // user's default address to be shown.
        intent.putExtra("return", "1");
        intent.putExtra("bibi", "2");
        intent.putExtra("adress_id", "");
        return intent;
    }

    /** Opens the screen and waits until its shops are listed. */
    private static OrderAffirmActivity openAffirm(Intent intent) throws Exception {
        // The total label stays empty until the order data has loaded, so waiting for it keeps
        // assertions from reading a half-filled screen. The screen is then laid out before any
        // per-shop row is read or clicked.
        final OrderAffirmActivity activity = open(OrderAffirmActivity.class, intent);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !text(activity, R.id.m_jifen_moeny).isEmpty();
            }
        });
        layout(activity);
        return activity;
    }

    /**
     * Sets the points field as typed text. The screen reacts to each change, so tests read the
     * field back to see how it was corrected.
     */
    private static void points(OrderAffirmActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.m_order_num)).setText(text);
    }

    @Test
    public void orderFromTheCartIsShownPerShop() throws Exception {
        User u = login();
        u.jifen = 20;
        address(u, "张小三", "人民大道1号");
        // Two lines from different shops. 水煮鱼 ×2 costs 116 plus 8 freight, giving 124. 宫保鸡丁 ×1
        // costs 28 plus 6, giving 34. The screen total is 124 + 34 = 158.
        OrderAffirmActivity activity = openAffirm(fromCart(addToCart(u, 1, 2), addToCart(u, 5, 1)));
        View root = activity.getWindow().getDecorView();
        // Name and phone are masked. Only the first character of the name stays (张小三 → 张**), and
        // the phone keeps its first three and last four digits.
        assertEquals("联系人：张**", text(activity, R.id.m_name));
        assertEquals("138****5678", text(activity, R.id.m_phone));
        // The address line joins province, city and area without spaces, then puts one space
        // before the detail.
        assertEquals("详细地址：上海市上海市黄浦区 人民大道1号", text(activity, R.id.m_details_adress));
        assertEquals(Arrays.asList("川味小馆>", "蜀香园>"), texts(root, R.id.m_item_shop_name));
        assertEquals(Arrays.asList("运费：￥8.00", "运费：￥6.00"), texts(root, R.id.m_item_freight));
        assertEquals(Arrays.asList("￥124.00", "￥34.00"), texts(root, R.id.m_item_goos_price));
        assertEquals(Arrays.asList("共2件商品，商家合计", "共1件商品，商家合计"), texts(root, R.id.m_item_goos_num));
        assertEquals(Arrays.asList("水煮鱼", "宫保鸡丁"), texts(root, R.id.m_goods_name));
        assertEquals(Arrays.asList("数量2", "数量1"), texts(activity.findViewById(R.id.m_yihe_ticket), R.id.m_goods_num));
        // only the first shop makes out invoices
        assertEquals(View.VISIBLE, all(root, R.id.ll_orderdetails_goods_freight).get(0).getVisibility());
        assertEquals(View.GONE, all(root, R.id.ll_orderdetails_goods_freight).get(1).getVisibility());
        // The user's 20 points are shown as an amount with two decimals.
        assertEquals("(20.00)", text(activity, R.id.m_jifen_num));
        // the rows' goods counts share the id of the screen's own count, which comes last
        assertEquals("共3件", texts(root, R.id.m_goods_num).get(2));
        assertEquals("￥158.00", text(activity, R.id.m_jifen_moeny));
    }

    @Test
    public void pickupDropsTheFreight() throws Exception {
        User u = login();
        address(u, "张小三", "人民大道1号");
        OrderAffirmActivity activity = openAffirm(fromCart(addToCart(u, 1, 2), addToCart(u, 5, 1)));
        View root = activity.getWindow().getDecorView();
        // Choosing pickup for the first shop zeroes only that shop's freight: 124 − 8 = 116, and
        // the total drops from 158 to 150.
        all(root, R.id.m_goshop_style).get(0).performClick();
        // The zero freight is written with a space after the currency sign, unlike the shop's own
        // freight.
        assertEquals("运费：￥ 0.00", texts(root, R.id.m_item_freight).get(0));
        assertEquals("￥116.00", texts(root, R.id.m_item_goos_price).get(0));
        assertEquals("￥150.00", text(activity, R.id.m_jifen_moeny));
        // back to delivery: the shop's own freight again
        all(root, R.id.m_shop_style).get(0).performClick();
        assertEquals("运费：￥8.00", texts(root, R.id.m_item_freight).get(0));
        assertEquals("￥124.00", texts(root, R.id.m_item_goos_price).get(0));
        assertEquals("￥158.00", text(activity, R.id.m_jifen_moeny));
    }

    @Test
    public void pointsPayPartWithinTheirLimits() throws Exception {
        User u = login();
        // 200 points exceed the 60.00 total, so the first over-limit entry below trips the price
        // check and the second trips the points check.
        u.jifen = 200;
        address(u, "张小三", "人民大道1号");
        OrderAffirmActivity activity = openAffirm(fromCart(addToCart(u, 2, 1), addToCart(u, 5, 1)));
        // 18 + 8 + 28 + 6 = 60
        points(activity, "10.5");
        // 10.5 points take 10.50 off: 60 − 10.5 = 49.50.
        assertEquals("￥ 10.50", text(activity, R.id.m_jifen_dikou));
        assertEquals("￥49.50", text(activity, R.id.m_jifen_moeny));
        // The field corrects its own text: more than two decimals are cut (1.234 → 1.23), a bare
        // point gets a leading zero, and a leading zero followed by a digit is reduced to 0.
        points(activity, "1.234");
        assertEquals("1.23", text(activity, R.id.m_order_num));
        points(activity, ".");
        assertEquals("0.", text(activity, R.id.m_order_num));
        points(activity, "05");
        assertEquals("0", text(activity, R.id.m_order_num));

        // 61 is above the 60.00 total, so the entry is cleared and the total returns to 60.00.
        points(activity, "61");
        assertEquals("您抵扣的价格超过商品价格了，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.m_order_num));
        assertEquals("￥60.00", text(activity, R.id.m_jifen_moeny));
        // 201 is above the user's 200 points, so the deduction falls back to 0.00.
        points(activity, "201");
        assertEquals("积分不足,请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("￥ 0.00", text(activity, R.id.m_jifen_dikou));
    }

    @Test
    public void submittedOrderGoesToPayment() throws Exception {
        User u = login();
        // With 20 points and 8 of them used, payment is handed 158 − 8 = 150 as "150.0", and the
        // user keeps 20 − 8 = 12 points.
        u.jifen = 20;
        address(u, "张小三", "人民大道1号");
        OrderAffirmActivity activity = openAffirm(fromCart(addToCart(u, 1, 2), addToCart(u, 5, 1)));
        points(activity, "8");
        ((EditText) all(activity.getWindow().getDecorView(), R.id.m_message).get(0)).setText("不要辣");
        activity.findViewById(R.id.btnSettle).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        Intent next = started(activity, PaymentActivity.class);
        assertEquals("150.0", next.getStringExtra("price"));
        assertEquals("1", next.getStringExtra("return"));
        // One order is created per shop, and both orders sit under the single sina number handed
        // to payment.
        assertEquals(2, server.orders.toPay(next.getStringExtra("sina")).size());
        Order first = server.orders.toPay(next.getStringExtra("sina")).get(0);
        // The first order's goods total plus postage equals the first shop's 124.00.
        assertEquals(124, first.total_price + first.postage_price, 0.001);
        assertEquals("不要辣", first.memo);
        // the message was written for the first shop only
        assertEquals("", server.orders.toPay(next.getStringExtra("sina")).get(1).memo);
        // The orders wait for payment, and submitting has already emptied the cart.
        assertFalse(first.paid);
        assertTrue(u.cart.isEmpty());
        assertEquals(12, u.jifen, 0.001);
    }

    @Test
    public void refusedOrderShowsTheServerMessage() throws Exception {
        User u = login();
        address(u, "张小三", "人民大道1号");
        OrderAffirmActivity activity = openAffirm(fromCart(addToCart(u, 2, 1)));
        // the goods left the cart meanwhile (deleted on another phone)
        u.cart.clear();
        // The order count is taken beforehand to prove that the refusal created no order.
        int orders = server.orders.list.size();
        activity.findViewById(R.id.btnSettle).performClick();
        waitForToast("购物车中没有该商品");
        // On the server's refusal the screen shows the server's message and stays open.
        assertFalse(activity.isFinishing());
        assertEquals(orders, server.orders.list.size());
    }

    @Test
    public void orderPaidByPointsIsDoneAtOnce() throws Exception {
        User u = login();
        u.jifen = 50;
        address(u, "张小三", "人民大道1号");
        // A single 18.00 goods with 8.00 freight. Pickup removes the freight, so 18 points cover
        // the whole order and no payment screen is needed.
        OrderAffirmActivity activity = openAffirm(fromCart(addToCart(u, 2, 1)));
        all(activity.getWindow().getDecorView(), R.id.m_goshop_style).get(0).performClick();
        points(activity, "18");
        activity.findViewById(R.id.btnSettle).performClick();
        waitForToast("支付成功");
        started(activity, GetOutActivity.class);
        // The newest order is the one just placed. After picking pickup, delivery_type is 1, and
        // 50 − 18 = 32 points remain.
        Order o = server.orders.list.get(server.orders.list.size() - 1);
        assertTrue(o.paid);
        assertEquals(1, o.delivery_type);
        assertEquals(32, u.jifen, 0.001);
    }

    @Test
    public void buyNowOrdersOneGoods() throws Exception {
        User u = login();
        address(u, "李四", "南京路2号");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderAffirmActivity.class);
        // Buy now sends one goods id, its count and its shop instead of cart ids, with bibi "1"
        // and an empty posi_id.
        intent.putExtra("id", "9");
        intent.putExtra("num", "2");
        intent.putExtra("shop_id", "4");
        intent.putExtra("posi_id", "");
        intent.putExtra("bibi", "1");
        intent.putExtra("return", "1");
        final OrderAffirmActivity activity = openAffirm(intent);
        assertEquals(Arrays.asList("坚果礼盒"), texts(activity.getWindow().getDecorView(), R.id.m_goods_name));
        // The screen shows one 坚果礼盒 line totalling 181.00, which is also the price handed to
        // payment.
        assertEquals("￥181.00", text(activity, R.id.m_jifen_moeny));
        activity.findViewById(R.id.btnSettle).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        Intent next = started(activity, PaymentActivity.class);
        assertEquals("181.0", next.getStringExtra("price"));
        Order o = server.orders.bySnid(next.getStringExtra("sina"));
        assertEquals(9, o.goods.get(0).goods_id);
        assertEquals(2, o.goods.get(0).num);
        assertEquals("南京路2号", o.address.detail);
    }

    @Test
    public void withoutAddressOneMustBeAdded() throws Exception {
        User u = login();
        // The user has no address here, so the screen offers to add one instead of showing an
        // address row.
        OrderAffirmActivity activity = openAffirm(fromCart(addToCart(u, 2, 1)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.m_new_adress).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.m_adress).getVisibility());
        // The toast is read without waiting, so the refusal comes straight from the click.
        activity.findViewById(R.id.btnSettle).performClick();
        assertEquals("请填写收货地址！", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.m_new_adress).performClick();
        // Adding an address opens AddAdressActivity with zhizhi "1".
        assertEquals("1", started(activity, AddAdressActivity.class).getStringExtra("zhizhi"));
    }

    @Test
    public void pickedAddressReplacesTheDefault() throws Exception {
        User u = login();
        address(u, "张小三", "人民大道1号");
        Address other = address(u, "王五", "淮海路3号");
        // Built through a controller rather than the shared opener, so the test can drive the
        // screen through pause, stop and destroy at the end.
        ActivityController<OrderAffirmActivity> controller = Robolectric.buildActivity(OrderAffirmActivity.class,
                fromCart(addToCart(u, 2, 1))).setup();
        final OrderAffirmActivity activity = controller.get();
        // The first address, which is the default, is shown before anything is picked.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, R.id.m_details_adress).endsWith("人民大道1号");
            }
        });
        activity.findViewById(R.id.m_adress).performClick();
        assertEquals("1", started(activity, AddAdressActivity.class).getStringExtra("zhizhi"));
        // the address list hands the chosen one back
        EventBus.getDefault().post(new AdressEventBean("" + other.id));
        // The event carries the address id as a string, and the screen then shows the picked
        // address in place of the default.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, R.id.m_details_adress).endsWith("淮海路3号");
            }
        });
        // 王五 masks to 王*: one star for each hidden character.
        assertEquals("联系人：王*", text(activity, R.id.m_name));
        // a closed confirmation no longer listens
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }
}
