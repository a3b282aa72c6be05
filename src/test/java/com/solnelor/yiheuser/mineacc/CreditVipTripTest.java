/*
 * Covers the credit page, the VIP and growth page, and the trips list, mostly as they are reached
 * from MyAccountActivity. Credit records go straight into `MineEndpoints.current.credits` through
 * `credit`, and bills and rides are added through the server. `fromAccount` opens the account
 * page, waits until its profile has loaded, taps an entry and returns the intent that tap started;
 * the test then opens that intent itself. The list helpers poll the adapter until it has the
 * expected row count. Tests of failing requests mark a path with `failing` and call
 * `restartServer` afterwards.
 */
package com.solnelor.yiheuser.mineacc;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.activity.account.MyAccountActivity;
import com.solnelor.yiheuser.mine.activity.account.MyCreditActiivty;
import com.solnelor.yiheuser.mine.activity.account.MyIntegralActivity;
import com.solnelor.yiheuser.mine.activity.account.MyTripActivity;
import com.solnelor.yiheuser.mine.activity.account.MyVIPActivity;
import com.solnelor.yiheuser.stub.server.MineEndpoints;
import com.solnelor.yiheuser.stub.server.Orders;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Credit score and its rules, the VIP / growth page, and the bike trips (account page and mine tab). */
public class CreditVipTripTest extends MineAccTest {

    private static final int ORANGE = 0xffec6a17;

    private static void credit(Users.User u, String title, int type, int score) {
        MineEndpoints.Credit c = new MineEndpoints.Credit();
        c.user_id = u.id;
        c.title = title;
        c.type = type;
        c.score = score;
        c.created_at = "2017-05-01 10:00:00";
        MineEndpoints.current.credits.add(c);
    }

    private static Intent fromAccount(int click) throws Exception {
        final MyAccountActivity account = open(MyAccountActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !text(account, R.id.m_credit_text).isEmpty();
            }
        });
        account.findViewById(click).performClick();
        return next(account);
    }

    /**
     * Looks the ListView up once before waiting. When an error or loading page can replace the
     * list, use `waitForShownList` instead.
     */
    private static ListView waitForList(final android.app.Activity a, int id, final int rows) throws Exception {
        final ListView list = (ListView) a.findViewById(id);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == rows;
            }
        });
        return list;
    }

    @Test
    public void creditScoreWithItsHistoryAndRules() throws Exception {
        Users.User u = login("13500000001");
        credit(u, "按时还车", 1, 5);
        credit(u, "违规停车", 2, 10);
        // The score is set on the user after the records, so the page shows 95 however the records
        // would add up.
        u.credit = 95;
        MyCreditActiivty a = open(MyCreditActiivty.class, fromAccount(R.id.m_credit));
        assertEquals("信用积分", text(a, R.id.m_title));
        // Three rows: a header holding the score and picture, then the two records.
        ListView list = waitForList(a, R.id.m_credit_listview, 3);
        View header = list.getAdapter().getView(0, null, list);
        assertEquals("95", text(header, R.id.m_credit_jifen));
        assertEquals(R.mipmap.jfkd_82x, shadowOf(((ImageView) header.findViewById(R.id.m_credit_pic)).getDrawable()).getCreatedFromResId());
        // The newest record comes first, so the type 2 entry added second sits at position 1.
        View newest = list.getAdapter().getView(1, null, list);
        assertEquals("违规停车", text(newest, R.id.m_creait_name));
        assertEquals("-10", text(newest, R.id.m_creait_type));
        assertEquals("+5", text(list.getAdapter().getView(2, null, list), R.id.m_creait_type));

        // The header's rules entry opens MyIntegralActivity.
        header.findViewById(R.id.m_credit_rel).performClick();
        Intent rules = next(a);
        assertEquals(MyIntegralActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("信用分规则", text(open(MyIntegralActivity.class, rules), R.id.m_title));

        // a score from 71 to 80 has its picture too
        Intent seventyFive = new Intent(RuntimeEnvironment.getApplication(), MyCreditActiivty.class).putExtra("m_jinfen", "75");
        // Opens the credit page directly with an "m_jinfen" extra of "75". That score from the
        // 71–80 band shows the same picture as 95.
        ListView other = waitForList(open(MyCreditActiivty.class, seventyFive), R.id.m_credit_listview, 3);
        ImageView pic = (ImageView) other.getAdapter().getView(0, null, other).findViewById(R.id.m_credit_pic);
        assertEquals(R.mipmap.jfkd_82x, shadowOf(pic.getDrawable()).getCreatedFromResId());

        // the account page could not load the profile: the credit page still opens
        failing("/api/user/userInfo");
        // The profile request fails, and the credit entry still starts the credit page.
        MyAccountActivity account = open(MyAccountActivity.class);
        waitForAnswers();
        account.findViewById(R.id.m_credit).performClick();
        assertEquals("信用积分", text(open(MyCreditActiivty.class, next(account)), R.id.m_title));
        // Restores the server so the failing profile path does not affect later tests.
        restartServer();
    }

    @Test
    public void vipPageShowsTheTierAndPagesTheGrowthHistory() throws Exception {
        Users.User u = login("13500000002");
        // Nine top-ups of 100, R001 to R009, each shown as a growth history row.
        for (int i = 1; i <= 9; i++) {
            MineEndpoints.current.bill(u, "R00" + i, "充值", 100, 100, true);
        }
        u.growth = 900;
        Intent intent = fromAccount(R.id.m_account_vip);
        assertEquals(900, intent.getIntExtra("growth", 0));
        MyVIPActivity a = open(MyVIPActivity.class, intent);
        assertEquals("900", text(a, R.id.m_vip_num));
        // Growth 900 highlights tier 2 in orange and leaves tier 1 grey.
        assertEquals(ORANGE, ((TextView) a.findViewById(R.id.m_vip2)).getCurrentTextColor());
        assertEquals(0xff666666, ((TextView) a.findViewById(R.id.m_vip1)).getCurrentTextColor());
        // The first page holds 8 rows, newest first, so R009 heads the list.
        ListView list = waitForList(a, R.id.m_mine_vip_list, 8);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("购买-订单编号【R009】", text(first, R.id.item_vip_order_num));
        assertEquals("+100成长值", text(first, R.id.itme_grow_num));

        // Loading more appends the ninth row, which is R001.
        a.onBGARefreshLayoutBeginLoadingMore(null);
        list = waitForList(a, R.id.m_mine_vip_list, 9);
        assertEquals("购买-订单编号【R001】", text(list.getAdapter().getView(8, null, list), R.id.item_vip_order_num));
        // A further load finds nothing new. The refresh that follows goes back to a single first
        // page of 8 rows.
        a.onBGARefreshLayoutBeginLoadingMore(null);
        a.onBGARefreshLayoutBeginRefreshing(null);
        waitForList(a, R.id.m_mine_vip_list, 8);
    }

    @Test
    public void vipTierBoundariesAndAnEmptyOrRefusedHistory() throws Exception {
        Users.User u = login("13500000003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyVIPActivity.class);
        // Growth 20001 highlights tier 5, while exactly 20000 highlights tier 4, so 20000 is the
        // top of tier 4.
        MyVIPActivity a = open(MyVIPActivity.class, intent.putExtra("growth", 20001));
        assertEquals(ORANGE, ((TextView) a.findViewById(R.id.m_vip5)).getCurrentTextColor());
        a = open(MyVIPActivity.class, intent.putExtra("growth", 20000));
        assertEquals(ORANGE, ((TextView) a.findViewById(R.id.m_vip4)).getCurrentTextColor());
        // A new user has no history, so the list settles at 0 rows. Loading more on it must not
        // fail.
        waitForList(a, R.id.m_mine_vip_list, 0);
        a.onBGARefreshLayoutBeginLoadingMore(null);

        // A disabled account gets the disabled toast when the page opens, and its stored id is
        // cleared to "".
        u.disabled = true;
        a = open(MyVIPActivity.class, intent);
        waitForToast(Users.DISABLED);
        assertEquals("", UserInfoUtils.getId(a));
    }

    /** Waits until the list is back on screen (not behind the error or loading page) with this many rows. */
    private static void waitForShownList(final android.app.Activity a, final int id, final int rows) throws Exception {
        // Finds the view again on every poll, because the error or loading page can replace it; a
        // null view just means not yet shown.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = (ListView) a.findViewById(id);
                return list != null && list.getAdapter() != null && list.getAdapter().getCount() == rows;
            }
        });
    }

    @Test
    public void vipRetryAfterARefusedFirstLoadShowsTheList() throws Exception {
        // An empty stored id means nobody is logged in, so the first load is refused with a login
        // toast.
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), "");
        MyVIPActivity a = open(MyVIPActivity.class);
        waitForToast("请先登录");
        Users.User u = login("13500000006");
        MineEndpoints.current.bill(u, "R001", "充值", 100, 100, true);
        // After logging in and adding one bill, the error page's refresh button reloads and shows
        // that bill.
        a.findViewById(com.solnelor.errorpage.R.id.error_refresh).performClick();
        waitForShownList(a, R.id.m_mine_vip_list, 1);
    }

    @Test
    public void tripsThatFailToLoadShowARetryThatShowsThem() throws Exception {
        // The trip path fails on the first load, so the activity shows its error view.
        failing("/api/user/trip");
        login("13500000007");
        final MyTripActivity a = open(MyTripActivity.class);
        waitForErrorView(a);
        restartServer();
        // Logs in again after the restart and gives that account one ride before tapping retry.
        Users.User u = login("13500000007");
        server.orders.addRide(Integer.parseInt(u.id), "200003");
        a.findViewById(com.solnelor.errorpage.R.id.error_refresh).performClick();
        waitForShownList(a, R.id.m_my_trip, 1);
    }

    @Test
    public void tripsShowTimeLengthAndHowEachWasPaid() throws Exception {
        Users.User u = login("13500000004");
        // Ride times are in epoch seconds.
        long now = System.currentTimeMillis() / 1000;
        Orders.Ride paid = server.orders.addRide(Integer.parseInt(u.id), "200001");
        paid.start_time = now - 7200;
        // 930 s is 15 min 30 s, so the trip length reads "00:15:30".
        paid.end_time = paid.start_time + 930;
        paid.status = 3;
        // The paid ride has pay_status 2, paid from the balance with a real price of 2, and reads
        // "余额-2元".
        paid.pay_status = 2;
        paid.pay_type = "余额支付";
        paid.real_price = 2;
        Orders.Ride unpaid = server.orders.addRide(Integer.parseInt(u.id), "200002");
        unpaid.start_time = now - 4000;
        // 3725 s is 1 h 2 min 5 s, so the length reads "01:02:05". With no pay fields set, this
        // ride shows as unpaid.
        unpaid.end_time = unpaid.start_time + 3725;
        unpaid.status = 3;

        MyTripActivity a = open(MyTripActivity.class);
        assertEquals("我的行程", text(a, R.id.m_title));
        ListView list = waitForList(a, R.id.m_my_trip, 2);
        // The list puts the ride that started latest first, so "200002" is at position 0.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("200002", text(newest, R.id.m_my_trip_bicycle_number));
        assertEquals("01:02:05", text(newest, R.id.m_my_trip_long));
        assertEquals("未支付", text(newest, R.id.m_my_trip_money));
        View older = list.getAdapter().getView(1, null, list);
        assertEquals("00:15:30", text(older, R.id.m_my_trip_long));
        assertEquals("余额-2元", text(older, R.id.m_my_trip_money));
        // When rows exist, no empty-tips view is on screen.
        assertNull(a.findViewById(com.solnelor.errorpage.R.id.empty_tips_show));

        // A second account with no rides gets the empty-tips view once its load answers.
        login("13500000005");
        final MyTripActivity empty = open(MyTripActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return empty.findViewById(com.solnelor.errorpage.R.id.empty_tips_show) != null;
            }
        });
    }
}
