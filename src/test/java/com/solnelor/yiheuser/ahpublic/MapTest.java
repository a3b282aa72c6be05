/*
 * Tests MapFragment, the bike tab of MainActivity, against the stub server, with a stub location
 * set through system properties. A test may log in a user with or without a phone, then open
 * MainActivity and choose the tab through openMap. It then watches the map's overlays, the
 * verification label tv_authen and the activities started from the scan and fault buttons. Started
 * intents are read from the activity's shadow, often with waitForStart because they follow a
 * server answer. User and ride fields are changed between resumes to drive the tab's state.
 */
package com.solnelor.yiheuser.ahpublic;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.activity.LoginActivity;
import com.solnelor.yiheuser.ahpublic.fragment.MapFragment;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.map.activity.FaultActivity;
import com.solnelor.yiheuser.map.activity.FaultActivity1;
import com.solnelor.yiheuser.map.activity.TripActivity;
import com.solnelor.yiheuser.mine.activity.account.My_AuthenticationActivity;
import com.solnelor.yiheuser.mine.activity.other.MyAuthenticationActivity;
import com.solnelor.yiheuser.stub.server.Orders;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.zxing.android.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static com.solnelor.yiheuser.ahpublic.Screens.fragment;
import static com.solnelor.yiheuser.ahpublic.Screens.idle;
import static com.solnelor.yiheuser.ahpublic.Screens.started;
import static com.solnelor.yiheuser.ahpublic.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The bike tab: bikes around the phone, the verification label, the ride in progress and scan-to-unlock. */
public class MapTest extends AppTest {

    /** A bike away from the phone, so the four bikes beside it stay free whatever the tests ride. */
    private static final String BIKE = "305032915699594";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so tests can pause, resume and restart the activity, which makes the tab ask for its
     * state again.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Set by openMap; view and baiduMap read through it, so both need openMap first.
     */
    private MapFragment map;

    @Before
    public void inBeijing() {
        UserInfoUtils.setUserCityId(app, "1");
        UserInfoUtils.setUserCity(app, "北京");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The phone stands beside the first bike.
        System.setProperty("stub.location.lat", "39.915");
        System.setProperty("stub.location.lng", "116.404");
    }

    /**
     * Clears all three location properties, including stub.location.type that one test sets, so
     * later tests get the default location.
     */
    @After
    public void locationBack() {
        System.clearProperty("stub.location.lat");
        System.clearProperty("stub.location.lng");
        System.clearProperty("stub.location.type");
    }

    private Users.User login(boolean withPhone) {
        // With withPhone false the account is seeded with no phone number; it still gets an id and
        // is logged in.
        Users.User u = server.users.add(withPhone ? "13800000081" : "", "secret1");
        UserInfoUtils.setId(app, u.id);
        return u;
    }

    /** Opens the main screen and chooses the bike tab. */
    private void openMap() {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        main = controller.get();
        main.findViewById(R.id.m_main_map).performClick();
        idle();
        map = fragment(main, MapFragment.class);
        assertEquals("共享单车", text(map, R.id.m_title_title));
    }

    private BaiduMap baiduMap() {
        // The BaiduMap of the fragment's MapView; waitForBikes counts its overlay options as
        // bikes.
        return ((MapView) map.getView().findViewById(R.id.mv_base)).getMap();
    }

    private void waitForBikes(final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // An exact count: with four bikes near the phone, waitForBikes(4) returns once
                // those four overlays are drawn.
                return baiduMap().getOverlayOptions().size() == count;
            }
        });
    }

    private View view(int id) {
        return map.getView().findViewById(id);
    }

    /** Waits until the map has started the activity of that class, and returns its intent. */
    private Intent waitForStart(Class<?> type) throws Exception {
        return waitForStart(type, null, null);
    }

    /** Waits until the map has started the activity of that class with that String extra (when key is not null). */
    private Intent waitForStart(final Class<?> type, final String key, final String value) throws Exception {
        // A one-element array because the anonymous Callable cannot assign a local; it keeps the
        // intent once one matches.
        final Intent[] found = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each call takes the next queued started intent and drops it if it does not
                // match, so intents started before the wanted one are skipped and not left for
                // later checks.
                Intent next = shadowOf(main).getNextStartedActivity();
                if (next != null && next.getComponent().getClassName().equals(type.getName())
                        && (key == null || value.equals(next.getStringExtra(key)))) {
                    found[0] = next;
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    @Test
    public void mapCentresOnThePhoneAndShowsTheBikesAround() throws Exception {
        openMap();
        waitForBikes(4);
        // The camera centres on the stub location at zoom 16, and the location layer shows the
        // same latitude.
        assertEquals(39.915, baiduMap().getMapStatus().target.latitude, 1e-9);
        assertEquals(116.404, baiduMap().getMapStatus().target.longitude, 1e-9);
        assertEquals(16f, baiduMap().getMapStatus().zoom, 0f);
        assertEquals(39.915, baiduMap().getLocationData().latitude, 1e-9);
        // The first marker sits on the bike beside the phone, within 1e-6.
        MarkerOptions first = (MarkerOptions) baiduMap().getOverlayOptions().get(0);
        assertEquals(39.915, first.getPosition().latitude, 1e-6);
        assertEquals(116.404, first.getPosition().longitude, 1e-6);
    }

    @Test
    public void withoutAFixTheBikesAroundTheStoredPlaceAreShown() throws Exception {
        // Sets a location type other than the default fix; with the stored LAT and LNG, the map
        // still shows the four bikes around that stored place.
        System.setProperty("stub.location.type", "62");
        UserInfoUtils.setLAT(app, "39.915");
        UserInfoUtils.setLNG(app, "116.404");
        openMap();
        waitForBikes(4);
    }

    /**
     * Shows the tab again (its label state is asked for on every resume) and waits until the label has that
     * visibility. The label shows before the first answer, so each step starts from a hidden label: a tap before
     * the answer would meet no state yet.
     */
    private void resumeAndWaitForLabel(final int visibility) throws Exception {
        controller.pause().resume();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view(R.id.tv_authen).getVisibility() == visibility;
            }
        });
    }

    @Test
    public void verificationLabelFollowsTheUsersState() throws Exception {
        Users.User u = login(true);
        // Status 2 hides the label; status 0 shows it, and a tap then opens
        // My_AuthenticationActivity with type "2" for a user with a phone.
        u.status = 2;
        openMap();
        resumeAndWaitForLabel(View.GONE);
        u.status = 0;
        resumeAndWaitForLabel(View.VISIBLE);
        view(R.id.tv_authen).performClick();
        assertEquals("2", started(main, My_AuthenticationActivity.class).getStringExtra("type"));

        u.status = 2;
        resumeAndWaitForLabel(View.GONE);
        // Status 3 with a deposit paid shows the label again, and a tap now opens
        // MyAuthenticationActivity instead.
        u.status = 3;
        u.deposit = true;
        resumeAndWaitForLabel(View.VISIBLE);
        view(R.id.tv_authen).performClick();
        started(main, MyAuthenticationActivity.class);

        // Status 1 turns the label into the disabled text 认证中.
        u.status = 1;
        controller.pause().resume();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) view(R.id.tv_authen)).getText().toString().equals("认证中");
            }
        });
        assertFalse(view(R.id.tv_authen).isEnabled());

        // refused after the review: the label can be tapped again to verify anew
        u.status = 3;
        controller.pause().resume();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view(R.id.tv_authen).isEnabled();
            }
        });
        // With status 3 again, the label is enabled and reads 实名认证.
        assertEquals("实名认证", text(map, R.id.tv_authen));
        view(R.id.tv_authen).performClick();
        started(main, MyAuthenticationActivity.class);
    }

    @Test
    public void withoutAPhoneTheVerificationAsksForOne() throws Exception {
        // Same steps as the test above, but the account has no phone, so the type extra is "1"
        // instead of "2".
        Users.User u = login(false);
        u.status = 2;
        openMap();
        resumeAndWaitForLabel(View.GONE);
        u.status = 0;
        resumeAndWaitForLabel(View.VISIBLE);
        view(R.id.tv_authen).performClick();
        assertEquals("1", started(main, My_AuthenticationActivity.class).getStringExtra("type"));
    }

    @Test
    public void loggedOutTheBikeEntriesAskToLogIn() {
        // Nobody is logged in: each of the three entries is checked with started straight after
        // its click, with no wait, and each starts LoginActivity.
        openMap();
        view(R.id.tv_authen).performClick();
        started(main, LoginActivity.class);
        view(R.id.m_map_scan).performClick();
        started(main, LoginActivity.class);
        view(R.id.m_map_fault).performClick();
        started(main, LoginActivity.class);
    }

    @Test
    public void scanUnlocksABikeAndOpensTheTrip() throws Exception {
        Users.User u = login(true);
        // A deposit is paid, so the unlock is accepted; unlockWithoutDepositIsRefused covers the
        // opposite case.
        u.deposit = true;
        openMap();
        waitForBikes(4);
        view(R.id.m_map_scan).performClick();
        Intent scan = waitForStart(CaptureActivity.class);
        // receiveResult hands the scanned bike number back to the activity as the scanner's
        // result.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", BIKE));
        Intent trip = waitForStart(TripActivity.class, "bicycleStatusType", "3");
        // After unlocking, TripActivity opens with bicycleStatusType "3", and its extras match the
        // ride the server recorded for this user id.
        Orders.Ride ride = server.orders.lastRide(Integer.parseInt(u.id));
        assertEquals(BIKE, ride.bicycle_number);
        assertEquals(ride.order_sn, trip.getStringExtra("orderSn"));
        assertEquals(BIKE, trip.getStringExtra("bicycleNumber"));
        // start_time is passed on as its String form.
        assertEquals(String.valueOf(ride.start_time), trip.getStringExtra("startTime"));

        // With the ride in progress, the fault button opens FaultActivity1.
        view(R.id.m_map_fault).performClick();
        // The address is the reverse-geocoded place nearest the phone.
        assertEquals("北京市东城区王府井大街", started(main, FaultActivity1.class).getStringExtra("address"));
    }

    @Test
    public void aScanWhoseRideStateFailsSaysSo() throws Exception {
        login(true);
        openMap();
        // The failure is set after openMap, so only the ride-state request made by the scan click
        // meets it.
        failing("/api/bicycle/ridingInfo");
        view(R.id.m_map_scan).performClick();
        waitForToast("服务器异常，请稍后再试");
        // Restarts the stub server after the failing route, as the next test also does.
        restartServer();
    }

    @Test
    public void verificationOpensItsScreenWithoutTheUsersState() throws Exception {
        login(true);
        // Here the user-info request fails before the tab opens, yet a tap on the label still
        // opens My_AuthenticationActivity.
        failing("/api/user/userInfo");
        openMap();
        view(R.id.tv_authen).performClick();
        started(main, My_AuthenticationActivity.class);
        restartServer();
    }

    @Test
    public void unlockWithoutDepositIsRefused() throws Exception {
        Users.User u = login(true);
        openMap();
        view(R.id.m_map_scan).performClick();
        Intent scan = waitForStart(CaptureActivity.class);
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", BIKE));
        // Without a deposit the unlock is refused with a toast, and no ride is recorded.
        waitForToast("请先缴纳押金");
        assertNull(server.orders.lastRide(Integer.parseInt(u.id)));
    }

    @Test
    public void aRideInProgressFaultOrUnpaidOpensItsScreen() throws Exception {
        Users.User u = login(true);
        // The ride exists before the tab opens, so the tab starts TripActivity with
        // bicycleStatusType "1" by itself, without a scan.
        Orders.Ride ride = server.orders.addRide(Integer.parseInt(u.id), BIKE);
        openMap();
        Intent trip = waitForStart(TripActivity.class, "bicycleStatusType", "1");
        assertEquals(ride.order_sn, trip.getStringExtra("orderSn"));
        assertEquals(BIKE, trip.getStringExtra("bicycleNumber"));
        // The map asks for the status twice and starts the screen on each answer: one stays on top.
        for (Class<?> screen : new Class<?>[]{TripActivity.class, FaultActivity.class}) {
            // Read through the package manager, so this checks the manifest entries of both
            // screens.
            ActivityInfo info = main.getPackageManager().getActivityInfo(new ComponentName(main, screen), 0);
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode);
        }

        // With ride status 2, a scan opens FaultActivity with isError true and the ride's bike
        // number and order.
        ride.status = 2;
        view(R.id.m_map_scan).performClick();
        Intent fault = waitForStart(FaultActivity.class);
        assertEquals(true, fault.getBooleanExtra("isError", false));
        assertEquals(BIKE, fault.getStringExtra("carCode"));
        assertEquals(ride.order_sn, fault.getStringExtra("order_id"));

        // With ride status 3, a scan opens TripActivity with bicycleStatusType "2".
        ride.status = 3;
        view(R.id.m_map_scan).performClick();
        waitForStart(TripActivity.class, "bicycleStatusType", "2");
    }
}
