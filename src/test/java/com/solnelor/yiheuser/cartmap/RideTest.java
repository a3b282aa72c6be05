/*
 * Follows a bike ride from the trip timer to the settlement screen under Robolectric, with rides
 * created directly on the shared server. Each test makes a ride on BIKE whose start_time lies a
 * chosen number of seconds in the past, then opens the trip screen with the extras the map sends.
 * For settling, it clicks the end button and opens the JunctionActivity intent the trip screen
 * started. Settlement is checked for points, balance, Alipay and WeChat, the last two steered by
 * static switches that the after-method resets. All times are Unix seconds.
 */
package com.solnelor.yiheuser.cartmap;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.map.activity.FaultActivity;
import com.solnelor.yiheuser.map.activity.JunctionActivity;
import com.solnelor.yiheuser.map.activity.TripActivity;
import com.solnelor.yiheuser.mine.activity.other.MyResultActivity_1;
import com.solnelor.yiheuser.stub.server.Orders.Ride;
import com.solnelor.yiheuser.stub.server.Users.User;
import com.solnelor.yiheuser.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A bike ride after unlocking: the trip timer, ending the ride, and settling it. */
public class RideTest extends CartMapTest {

    /**
     * Every ride here is created on this bike number, and the screens are checked to echo it.
     */
    private static final String BIKE = "305032915699590";

    /**
     * Resets the static payment switches after every test so that a paid outcome does not carry
     * into the next test.
     */
    @After
    public void unpaid() {
        PayTask.paid = false;
        WXAPIFactory.wxAppInstalled = false;
        WXAPIFactory.payPaid = false;
    }

    /**
     * Unix time in seconds, the unit that start_time, end_time and currentTime use here.
     */
    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A ride of the user on BIKE, started that many seconds ago. */
    private static Ride ride(User u, long secondsAgo) {
        Ride r = server.orders.addRide(Integer.parseInt(u.id), BIKE);
        // start_time is set after creation, so the ride's length is whatever secondsAgo says; 125
        // gives a ride of 2 min 5 s.
        r.start_time = now() - secondsAgo;
        return r;
    }

    /** The trip screen as the map opens it: type "3" right after unlocking, "1" riding, "2" ended unpaid. */
    private static Intent trip(Ride r, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripActivity.class);
        intent.putExtra("startTime", "" + r.start_time);
        intent.putExtra("orderSn", r.order_sn);
        intent.putExtra("bicycleNumber", r.bicycle_number);
        // currentTime is now unless a test overrides it, and it fixes the elapsed time the screen
        // starts from.
        intent.putExtra("currentTime", "" + now());
        intent.putExtra("bicycleStatusType", type);
        // end_time is sent for every type; the ended-ride test shows that type "2" displays end −
        // start.
        intent.putExtra("end_time", "" + r.end_time);
        intent.putExtra("add", "上海市黄浦区人民大道");
        return intent;
    }

    /** Ends the ride on the trip screen and returns the settlement screen it opens. */
    private static JunctionActivity endRide(Ride r) throws Exception {
        return endRide(r, "1");
    }

    private static JunctionActivity endRide(Ride r, String type) throws Exception {
        final TripActivity trip = open(TripActivity.class, trip(r, type));
        // The end button asks the server to end the ride. The trip screen then finishes and starts
        // the settlement screen, which is opened here from the intent it was given.
        trip.findViewById(R.id.m_trip_button).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return trip.isFinishing();
            }
        });
        return open(JunctionActivity.class, started(trip, JunctionActivity.class));
    }

    @Test
    public void timerCountsTheRide() throws Exception {
        User u = login();
        Ride r = ride(u, 65);
        Intent intent = trip(r, "3");
        // Pinning currentTime to start + 65 makes the elapsed time independent of when the test
        // runs.
        intent.putExtra("currentTime", "" + (r.start_time + 65));
        TripActivity activity = open(TripActivity.class, intent);
        assertEquals("行程计时", text(activity, R.id.m_title));
        assertEquals(BIKE, text(activity, R.id.m_trip_number));
        // The start time is shown in the device's default time zone, so the expected text is
        // formatted the same way.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(r.start_time * 1000)),
                text(activity, R.id.m_trip_time2));
        // Two seconds of main-looper time tick the timer from 65 to 67 s, shown as 00:01:07.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:01:07", text(activity, R.id.m_trip_time));
        // a fault may be reported in the first two minutes
        assertEquals(View.VISIBLE, activity.findViewById(R.id.m_right).getVisibility());
        activity.findViewById(R.id.m_right).performClick();
        // The fault report receives the bike number, the ride's order number and the address from
        // the intent.
        Intent fault = started(activity, FaultActivity.class);
        assertEquals(BIKE, fault.getStringExtra("carCode"));
        assertEquals(r.order_sn, fault.getStringExtra("order_id"));
        assertEquals("上海市黄浦区人民大道", fault.getStringExtra("address"));

        // 150 s is past two minutes, so the fault button is hidden.
        activity = open(TripActivity.class, trip(ride(u, 150), "1"));
        assertEquals(View.GONE, activity.findViewById(R.id.m_right).getVisibility());
    }

    @Test
    public void endedRideShowsItsFixedLength() throws Exception {
        User u = login();
        Ride r = ride(u, 3000);
        // The ride ends 610 s after it started. Although it began 3000 s ago, the screen shows 610
        // s = 10 min 10 s, and idling does not advance it.
        r.end_time = r.start_time + 610;
        r.status = 3;
        TripActivity activity = open(TripActivity.class, trip(r, "2"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:10:10", text(activity, R.id.m_trip_time));
    }

    @Test
    public void endingTheRideOpensItsSettlement() throws Exception {
        User u = login();
        u.jifen = 7;
        u.account = 3;
        Ride r = ride(u, 125);
        JunctionActivity activity = endRide(r);
        // Ending the ride set its status to 3 on the server.
        assertEquals(3, r.status);
        assertEquals("结算", text(activity, R.id.m_title));
        assertEquals(BIKE, text(activity, R.id.m_junction_number));
        // 125 s is 2 min 5 s, yet it is shown as 3 minutes, not 2.
        assertEquals("3分钟", text(activity, R.id.m_junction_time2));
        assertEquals("10积分或1.00元", text(activity, R.id.m_junction_text));
        // The user's 7 points and 3.00 balance are shown as whole numbers.
        assertEquals("7", text(activity, R.id.m_jinfen));
        assertEquals("3", text(activity, R.id.m_yue));
        // The end time is the current moment, so only its format is checked.
        assertTrue(text(activity, R.id.m_junction_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void endingAnUnknownRideShowsTheServerMessage() throws Exception {
        User u = login();
        Ride r = ride(u, 60);
        Intent intent = trip(r, "1");
        // The server has no ride under this order number. The screen shows the server's message
        // and stays open, and the real ride keeps status 1.
        intent.putExtra("orderSn", "B0");
        TripActivity activity = open(TripActivity.class, intent);
        activity.findViewById(R.id.m_trip_button).performClick();
        waitForToast("行程不存在");
        assertFalse(activity.isFinishing());
        assertEquals(1, r.status);
    }

    @Test
    public void pointsSettleTheRide() throws Exception {
        User u = login();
        u.jifen = 5;
        Ride r = ride(u, 60);
        JunctionActivity activity = endRide(r);
        // 5 points are short of the 10 the ride costs, and the refusal comes straight from the
        // click.
        activity.findViewById(R.id.m_junction_button).performClick();
        assertEquals("积分不足，请选择其他支付方式", ShadowToast.getTextOfLatestToast());

        // the map shows the ended, unsettled ride again
        u.jifen = 15;
        // Type "2" opens the already-ended ride, and ending it again still leads to settlement.
        activity = endRide(r, "2");
        activity.findViewById(R.id.m_junction_button).performClick();
        waitFinished(activity);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Intent result = started(activity, MyResultActivity_1.class);
        assertEquals("积分", result.getStringExtra("z_name"));
        // The result screen receives the method and amount. Points pay 10, leaving 15 − 10 = 5,
        // and pay_status moves from 1 to 2.
        assertEquals("10", result.getStringExtra("z_price"));
        assertEquals(2, r.pay_status);
        assertEquals(5, u.jifen, 0.001);
    }

    @Test
    public void balanceSettlesTheRide() throws Exception {
        User u = login();
        u.account = 0.5;
        Ride r = ride(u, 60);
        JunctionActivity activity = endRide(r);
        activity.findViewById(R.id.m_yu_rl).performClick();
        activity.findViewById(R.id.m_junction_button).performClick();
        // 0.50 is under the 1.00 fare, so the ride stays at pay_status 1.
        assertEquals("余额不足，请选择其他支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals(1, r.pay_status);

        u.account = 5;
        activity = endRide(r, "2");
        activity.findViewById(R.id.m_yu_rl).performClick();
        activity.findViewById(R.id.m_junction_button).performClick();
        waitFinished(activity);
        assertEquals("余额", started(activity, MyResultActivity_1.class).getStringExtra("z_name"));
        assertEquals(2, r.pay_status);
        // Paying the 1.00 fare from a balance of 5 leaves 5 − 1 = 4.
        assertEquals(4, u.account, 0.001);
    }

    @Test
    public void alipaySettlesOnlyWhenPaid() throws Exception {
        User u = login();
        JunctionActivity activity = endRide(ride(u, 60));
        activity.findViewById(R.id.zhifubao).performClick();
        activity.findViewById(R.id.m_junction_button).performClick();
        // With PayTask.paid off, the Alipay attempt counts as cancelled and the screen stays open.
        waitForToast("取消支付");
        assertFalse(activity.isFinishing());

        PayTask.paid = true;
        activity.findViewById(R.id.m_junction_button).performClick();
        waitFinished(activity);
        Intent result = started(activity, MyResultActivity_1.class);
        assertEquals("支付宝", result.getStringExtra("z_name"));
        // Money methods report the fare in yuan as "1", where points reported "10".
        assertEquals("1", result.getStringExtra("z_price"));
    }

    @Test
    public void weChatSettlesThroughItsEntryScreen() throws Exception {
        User u = login();
        final JunctionActivity activity = endRide(ride(u, 60));
        WXAPIFactory.wxAppInstalled = true;
        WXAPIFactory.payPaid = true;
        activity.findViewById(R.id.weixin).performClick();
        activity.findViewById(R.id.m_junction_button).performClick();
        // The WeChat request completes later, so the test waits until the settlement screen has
        // queued the entry screen.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        // Building the entry screen with that intent completes payment: the settlement screen
        // finishes and opens the result screen with 微信支付.
        Robolectric.buildActivity(WXPayEntryActivity.class, started(activity, WXPayEntryActivity.class)).setup();
        assertTrue(activity.isFinishing());
        assertEquals("微信支付", started(activity, MyResultActivity_1.class).getStringExtra("z_name"));
    }
}
