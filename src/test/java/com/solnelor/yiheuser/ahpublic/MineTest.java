/*
 * Drives the main screen opened on its mine tab under Robolectric and checks what the tab shows
 * and starts, using users and orders seeded into the shared test server. Each test seeds data
 * first: login() adds a user and saves its id in preferences. openMine then builds MainActivity
 * with tab index 4, finds the MineFragment and waits until the name label matches, because the
 * summary loads after the fragment appears. Started intents are popped one at a time from the
 * activity's shadow, so each click's intent has to be checked before the next click.
 */
package com.solnelor.yiheuser.ahpublic;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.fragment.MineFragment;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.mine.activity.account.MyAccountActivity;
import com.solnelor.yiheuser.mine.activity.account.MyDetailsActivity;
import com.solnelor.yiheuser.mine.activity.account.MyTripActivity;
import com.solnelor.yiheuser.mine.activity.order.MyOrderActivity;
import com.solnelor.yiheuser.mine.activity.other.IntegralActivity;
import com.solnelor.yiheuser.mine.activity.other.JifenShopActivity;
import com.solnelor.yiheuser.mine.activity.other.JoinUsActivity;
import com.solnelor.yiheuser.mine.activity.other.LatelyActivity;
import com.solnelor.yiheuser.mine.activity.other.MyCollectActivity;
import com.solnelor.yiheuser.mine.activity.other.MyMessageActivity;
import com.solnelor.yiheuser.mine.activity.other.SeetingActivity;
import com.solnelor.yiheuser.mine.activity.other.YiHenticketActivity;
import com.solnelor.yiheuser.stub.server.Orders;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.solnelor.yiheuser.ahpublic.Screens.fragment;
import static com.solnelor.yiheuser.ahpublic.Screens.started;
import static com.solnelor.yiheuser.ahpublic.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab: the user's summary, its entries and the service phone. */
public class MineTest extends AppTest {

    /**
     * Robolectric's application, used both by the preference helpers and for shadow calls such as
     * granting permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openMine; view() and every click check depend on these, so openMine must run first in
     * a test that uses them.
     */
    private MainActivity main;
    private MineFragment mine;

    @Before
    public void city() {
        // Every test runs with city id "1" saved. disabledAccountIsLoggedOut also depends on this,
        // since it builds the activity without going through openMine.
        UserInfoUtils.setUserCityId(app, "1");
        UserInfoUtils.setUserCity(app, "北京");
    }

    private Users.User login() {
        // The values are the ones the summary test reads back: growth 600, points 120.5, balance
        // 35 and status 2.
        Users.User u = server.users.add("13800000101", "secret1");
        u.nickname = "阿明";
        u.growth = 600;
        u.jifen = 120.5;
        u.account = 35;
        u.status = 2;
        // Saving the server's id in preferences is what makes the app treat the user as logged in;
        // the record is returned so a test can change it further.
        UserInfoUtils.setId(app, u.id);
        return u;
    }

    /** Opens the main screen on the mine tab, as the "personal" menu of the detail screens does, and waits for the name. */
    private void openMine(final String name) throws Exception {
        // Index 4 selects the mine tab. Waiting on the name text rather than on the view existing
        // matters, because the label holds other text until the summary has loaded.
        main = open(MainActivity.class, new Intent(app, MainActivity.class).putExtra("index", 4));
        mine = fragment(main, MineFragment.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(mine, R.id.m_mine_name).equals(name);
            }
        });
    }

    private View view(int id) {
        // Looks up within the fragment's root view, so calling it before openMine throws a
        // NullPointerException.
        return mine.getView().findViewById(id);
    }

    @Test
    public void loggedOutMineAsksToLogIn() throws Exception {
        // With no id saved, the name reads as the login prompt, the points label is empty and the
        // badge counts are hidden.
        openMine("请登录");
        assertEquals("", text(mine, R.id.m_jifen_num));
        assertEquals(View.GONE, view(R.id.m_mine_payment_num).getVisibility());
        assertEquals(View.GONE, view(R.id.mine_tkd_num).getVisibility());
    }

    @Test
    public void mineShowsTheUsersSummary() throws Exception {
        Users.User u = login();
        // Seeds one notice and two goods orders, one at status 1 and one at status 2. The
        // assertions expect "1" on the message, payment and to-send badges, and the receive badge
        // hidden.
        server.users.notify(u, "通知", "一");
        // The order's owner is the user id parsed to an int, so u.id must be numeric.
        Orders.Order unpaid = server.orders.add(Orders.GOODS, Integer.parseInt(u.id));
        unpaid.status = 1;
        Orders.Order toSend = server.orders.add(Orders.GOODS, Integer.parseInt(u.id));
        toSend.status = 2;
        openMine("阿明");
        assertEquals("VIP2", text(mine, R.id.m_personal_vip));
        assertEquals("0张", text(mine, R.id.m_yihequan_num));
        // Points of 120.5 show with two decimals as "120.50", and a balance of 35 shows as
        // "￥35.00".
        assertEquals("120.50", text(mine, R.id.m_jifen_num));
        assertEquals("￥35.00", text(mine, R.id.m_gold_num));
        assertEquals("客服 400-800-0000", text(mine, R.id.m_joinus_phone));
        assertEquals("已认证", text(mine, R.id.m_personal_vip1));
        assertEquals("1", text(mine, R.id.mine_tkd_num));
        assertEquals("1", text(mine, R.id.m_mine_payment_num));
        assertEquals("1", text(mine, R.id.m_mine_fahuo_num));
        assertEquals(View.GONE, view(R.id.m_mine_shouhuo_num).getVisibility());
        // Loading the summary also stores the account's phone number in preferences.
        assertEquals("13800000101", UserInfoUtils.getPhone(app));
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        login();
        openMine("阿明");
        // orders[i] pairs with extras[i]; each row is the status, pay_status and title
        // MyOrderActivity must receive. For example, the review entry sends status "4,5" and the
        // refund entry sends pay_status "2" with an empty status.
        int[] orders = {R.id.m_all_order, R.id.m_mine_payment, R.id.m_mine_fahuo, R.id.m_mine_shouhuo,
                R.id.m_mine_pingjia, R.id.m_mine_tuikuan};
        String[][] extras = {{"", "", "我的订单"}, {"1", "1", "待付款"}, {"2", "1", "待发货"}, {"3", "1", "待收货"},
                {"4,5", "1", "待评价"}, {"", "2", "退款/换货"}};
        for (int i = 0; i < orders.length; i++) {
            // started() pops the next started intent and checks its class, so each entry is
            // verified before the next click queues another.
            view(orders[i]).performClick();
            Intent list = started(main, MyOrderActivity.class);
            assertEquals(extras[i][0], list.getStringExtra("status"));
            assertEquals(extras[i][1], list.getStringExtra("pay_status"));
            assertEquals(extras[i][2], list.getStringExtra("title"));
        }
        view(R.id.m_integral_shop).performClick();
        // The points go out as the formatted "120.50", while the balance below goes out as "35.0",
        // the plain string form of a double.
        assertEquals("120.50", started(main, JifenShopActivity.class).getStringExtra("jifen"));
        view(R.id.m_yihe_jifen).performClick();
        Intent points = started(main, IntegralActivity.class);
        // IntegralActivity is opened with type 1 and the same formatted points.
        assertEquals(1, points.getIntExtra("type", 0));
        assertEquals("120.50", points.getStringExtra("jifen"));
        view(R.id.m_yihe_gold).performClick();
        assertEquals("35.0", started(main, MyDetailsActivity.class).getStringExtra("gold"));

        // Entries whose extras are not checked here; plain[i] must open screens[i], so the two
        // arrays have to stay in the same order.
        int[] plain = {R.id.m_collect, R.id.m_walk, R.id.m_mine_set, R.id.m_join_us, R.id.m_recent, R.id.m_yihe_quan,
                R.id.m_mine_message, R.id.m_mine_deatils};
        Class<?>[] screens = {MyCollectActivity.class, MyTripActivity.class, SeetingActivity.class, JoinUsActivity.class,
                LatelyActivity.class, YiHenticketActivity.class, MyMessageActivity.class, MyAccountActivity.class};
        for (int i = 0; i < plain.length; i++) {
            view(plain[i]).performClick();
            started(main, screens[i]);
        }
    }

    @Test
    public void servicePhoneIsCalledAfterConfirmingWhenTheSimIsReady() throws Exception {
        login();
        openMine("阿明");
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM state is set on the shadow of the system TelephonyManager before the tap, so the
        // confirm path sees no SIM.
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        // Tapping the service label opens a dialog titled with the number alone; its right button
        // confirms.
        view(R.id.m_joinus_phone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("400-800-0000", ((TextView) dialog.findViewById(R.id.ui_alert_title)).getText().toString());
        dialog.findViewById(R.id.ui_alert_right).performClick();
        // Without a SIM, confirming only shows a toast and starts no activity.
        assertEquals("请确认sim卡是否插入或者sim卡暂时不可用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        // With a ready SIM and CALL_PHONE granted, confirming starts ACTION_CALL with a tel: URI
        // of the same number.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        view(R.id.m_joinus_phone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ui_alert_right).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-0000", call.getDataString());
    }

    @Test
    public void disabledAccountIsLoggedOut() throws Exception {
        // Marks the seeded account disabled and builds the activity directly instead of through
        // openMine, because no name label is ever awaited. The server's DISABLED message must be
        // shown as a toast, and the saved id must be cleared to an empty string.
        login().disabled = true;
        main = open(MainActivity.class, new Intent(app, MainActivity.class).putExtra("index", 4));
        waitForToast(Users.DISABLED);
        assertEquals("", UserInfoUtils.getId(app));
    }
}
