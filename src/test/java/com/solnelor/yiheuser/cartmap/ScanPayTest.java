/*
 * Drives the scan-to-pay flow against the stub server. The bill and paidBill helpers put orders
 * straight into server.orders, and each test then opens one screen with the extras its caller
 * would pass and checks what it shows. A payment goes through PaymentActivity, which starts
 * PayDetailSuActivity; the test opens that result screen itself from the captured intent. The paid
 * list and the single bill page read back bills made by paidBill. Every screen loads over the
 * network, so each test waits for a field to fill before asserting.
 */
package com.solnelor.yiheuser.cartmap;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.cart.activity.PaymentActivity;
import com.solnelor.yiheuser.stub.server.Orders;
import com.solnelor.yiheuser.stub.server.Orders.Order;
import com.solnelor.yiheuser.stub.server.Users.User;
import com.solnelor.yiheuser.utils.scancode.PayDetailActivity;
import com.solnelor.yiheuser.utils.scancode.PayDetailSuActivity;
import com.solnelor.yiheuser.utils.scancode.PayListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Scan-to-pay bills: paying one, its result, the list of bills paid and one bill's details. */
public class ScanPayTest extends CartMapTest {

    /** A bill of price at shop 1 (川味小馆), points of it paid with points, as the scan-to-pay screen makes it. */
    private static Order bill(User u, double price, double points) {
        // The order belongs to the logged-in user, whose id is held as a string and so is parsed
        // here; a non-numeric id would throw NumberFormatException.
        Order o = server.orders.add(Orders.LINEPAY, Integer.parseInt(u.id));
        o.shop_id = 1;
        o.total_price = price;
        o.jifen = points;
        // What is left to pay after points: 50 with 10 points gives 40, the amount the first test
        // passes as "price" and expects to leave the balance.
        o.paid_price = price - points;
        // Points earned are a tenth of the price, so 50 gives 5 and 100 gives 10, the figures the
        // result and detail pages show under tv_not_user.
        o.integral = price / 10;
        return o;
    }

    /** A bill paid from the balance. */
    private static Order paidBill(User u, double price, double points) {
        Order o = bill(u, price, points);
        o.paid = true;
        o.pay_method = "余额支付";
        // Seconds since the epoch. Adding the id gives each paid bill its own time, later for
        // bills made later, and that is what puts the paid list newest first.
        o.pay_time = 1500000000L + o.id;
        // The trade number is built from the pay time, so it also differs per bill and the detail
        // page check can match it exactly.
        o.trade_no = "T" + o.pay_time;
        return o;
    }

    @Test
    public void scannedBillPaidFromBalanceShowsItsResult() throws Exception {
        User u = login();
        u.account = 100;
        u.jifen = 10;
        Order o = bill(u, 50, 10);
        // as the scan-to-pay screen opens the payment
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class);
        intent.putExtra("sina", o.snid);
        // The amount due after points, 50 − 10, passed as text.
        intent.putExtra("price", "40");
        intent.putExtra("IS_QRCODE", true);
        final PaymentActivity payment = PaymentTest.openPayment(intent);
        payment.findViewById(R.id.m_yu_rl).performClick();
        payment.findViewById(R.id.m_affirm_pay).performClick();
        // The balance payment goes to the server asynchronously, and the result screen is started
        // only after its success toast.
        waitForToast("支付成功");
        Intent result = started(payment, PayDetailSuActivity.class);
        assertEquals(o.snid, result.getStringExtra("SNID"));
        // The balance falls from 100 by the 40 paid.
        assertEquals(60, u.account, 0.001);
        assertEquals(5, u.jifen, 0.001);

        // Robolectric records started activities rather than launching them, so the result screen
        // is built from the intent the payment screen sent.
        final PayDetailSuActivity activity = open(PayDetailSuActivity.class, result);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !text(activity, R.id.tv_pay_method).isEmpty();
            }
        });
        assertEquals("订单详情", text(activity, R.id.m_title));
        assertEquals("余额支付", text(activity, R.id.tv_pay_method));
        // The result page shows amounts as plain doubles, whereas the list and detail pages use
        // two decimals.
        assertEquals("40.0", text(activity, R.id.tv_actual_price));
        assertEquals("50.0", text(activity, R.id.tv_total_price));
        // tv_user carries the points used (o.jifen) and tv_not_user the points earned
        // (o.integral).
        assertEquals("10.0", text(activity, R.id.tv_user));
        assertEquals("5.0", text(activity, R.id.tv_not_user));
        assertEquals("川味小馆", text(activity, R.id.tv_name));
        // pay_time holds seconds while Date takes milliseconds, hence the factor of 1000.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(o.pay_time * 1000)),
                text(activity, R.id.tv_time));
    }

    @Test
    public void paidBillsAreListedNewestFirst() throws Exception {
        User u = login();
        // Three bills are made, but only the two paid ones are listed. The unpaid bill of 30 is
        // left out, which is what the count of 2 waits for.
        paidBill(u, 100, 10);
        bill(u, 30, 0);
        Order last = paidBill(u, 20.5, 0);
        final PayListActivity activity = open(PayListActivity.class);
        final ListView list = (ListView) activity.findViewById(R.id.m_order_list);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 2;
            }
        });
        // Lays the activity out so the list has child rows; the texts lookups and getChildAt(0)
        // below read those rows.
        layout(activity);
        View root = activity.getWindow().getDecorView();
        assertEquals("付款记录", text(activity, R.id.textview_title));
        assertEquals(Arrays.asList("川味小馆", "川味小馆"), texts(root, R.id.tv_name));
        // tv_cost shows the price after points (100 − 10 = 90) and tv_actualpayamount the full
        // price. The 20.50 bill, made last and so paid latest, comes first.
        assertEquals(Arrays.asList("¥20.50", "¥90.00"), texts(root, R.id.tv_cost));
        assertEquals(Arrays.asList("0.00", "10.00"), texts(root, R.id.tv_useintegral));
        assertEquals(Arrays.asList("¥20.50", "¥100.00"), texts(root, R.id.tv_actualpayamount));
        assertEquals("余额支付", texts(root, R.id.tv_paymentmethod).get(0));

        // Row 0 is the newest bill, so the detail screen must receive that bill's id as a string.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("" + last.id, started(activity, PayDetailActivity.class).getStringExtra("PAY_ID"));
        activity.findViewById(R.id.button_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void billDetailsAreShown() throws Exception {
        User u = login();
        Order o = paidBill(u, 100, 10);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayDetailActivity.class);
        intent.putExtra("PAY_ID", "" + o.id);
        final PayDetailActivity activity = open(PayDetailActivity.class, intent);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !text(activity, R.id.tv_name).isEmpty();
            }
        });
        assertEquals("订单详情", text(activity, R.id.textview_title));
        assertEquals("川味小馆", text(activity, R.id.tv_name));
        assertEquals("010-65000001", text(activity, R.id.tv_phone));
        assertEquals("商家地址：北京市东城区王府井大街10号", text(activity, R.id.tv_shopname));
        // total_price shows the amount after points, 100 − 10 = 90.
        assertEquals("¥90.00", text(activity, R.id.total_price));
        assertEquals("订单号：" + o.snid, text(activity, R.id.tv_order_number));
        assertEquals("支付流水号：" + o.trade_no, text(activity, R.id.tv_pay_order));
        // The pattern ends in a space, so the expected text carries one after the seconds.
        assertEquals("支付时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ").format(new Date(o.pay_time * 1000)),
                text(activity, R.id.tv_pay_time));
        assertEquals("支付方式：余额支付", text(activity, R.id.tv_pay_method));
        assertEquals("10.00", text(activity, R.id.tv_user));
        assertEquals("10.00", text(activity, R.id.tv_not_user));
    }
}
