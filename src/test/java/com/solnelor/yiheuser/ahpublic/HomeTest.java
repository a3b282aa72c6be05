/*
 * Tests the home tab of MainActivity against the stub server. Before each test the city is set to
 * id 1, and the camera and location permissions are granted. openHome opens the main screen and
 * waits until the theme list holds three entries, which marks the home content as loaded. Tests
 * then click entries and check which screen Screens.started reports and with which extras, or read
 * texts, toasts and dialogs. One test makes the location fix fail through a system property that
 * is cleared after every test. The version test puts the phone on WiFi and changes the server's
 * version number, restoring it at the end.
 */
package com.solnelor.yiheuser.ahpublic;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.fragment.HomePagerFragment;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.homepage.activity.AgentJoinActivity;
import com.solnelor.yiheuser.homepage.activity.FinitudeShopActivity;
import com.solnelor.yiheuser.homepage.activity.MerchantClassifyActivity;
import com.solnelor.yiheuser.homepage.activity.SeekActivity;
import com.solnelor.yiheuser.homepage.activity.SelectCityActivity;
import com.solnelor.yiheuser.homepage.activity.SelectTwoActivity;
import com.solnelor.yiheuser.homepage.activity.ThemeArticleActivity;
import com.solnelor.yiheuser.homepage.activity.ThemeMerchandiseActivity;
import com.solnelor.yiheuser.homepage.activity.ThemeMerchantActivity;
import com.solnelor.yiheuser.homepage.activity.TodayBargainActivity;
import com.solnelor.yiheuser.mine.activity.other.MyMessageActivity;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.scancode.MipcaActivityCapture;
import com.solnelor.yiheuser.utils.view.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import static com.solnelor.yiheuser.ahpublic.Screens.fragment;
import static com.solnelor.yiheuser.ahpublic.Screens.started;
import static com.solnelor.yiheuser.ahpublic.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: the city's content, its entries, the message badge, the version check and the location. */
public class HomeTest extends AppTest {

    /**
     * UserInfoUtils reads and writes the city, coordinates and user id through this context.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private HomePagerFragment home;

    @Before
    public void city() {
        UserInfoUtils.setUserCityId(app, "1");
        UserInfoUtils.setUserCity(app, "北京");
        // With these granted, the app's permission checks pass, so scanning and locating go ahead
        // without a request being started.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void locationWorks() {
        // failedLocationSaysSo sets this property. Clearing it after every test keeps the later
        // tests on a working fix.
        System.clearProperty("stub.location.type");
    }

    /** Opens the main screen on its home tab and waits for the home content. */
    private void openHome() throws Exception {
        main = open(MainActivity.class);
        home = fragment(main, HomePagerFragment.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The home content counts as loaded once the theme list holds its three entries
                // from the server.
                ListView themes = (ListView) home.getView().findViewById(R.id.m_home_list);
                return themes.getAdapter() != null && themes.getAdapter().getCount() == 3;
            }
        });
    }

    private Users.User login() {
        // Adds an account to the server and stores its id, so the screen opens with a logged-in
        // user.
        Users.User u = server.users.add("13800000071", "secret1");
        UserInfoUtils.setId(app, u.id);
        return u;
    }

    private View view(int id) {
        return home.getView().findViewById(id);
    }

    @Test
    public void homeShowsTheCityContentAndStoresTheLocation() throws Exception {
        openHome();
        assertEquals("北京", text(home, R.id.m_address));
        // The stored coordinates come from the fix made when the tab opens, not from the chosen
        // city, and no current address is stored.
        assertEquals("31.2304", UserInfoUtils.getLAT(app));
        assertEquals("121.4737", UserInfoUtils.getLNG(app));
        assertEquals("", UserInfoUtils.getCurrentAddress(app));

        // 9 categories: a page of 8 and a page of 1, 4 columns.
        ViewPager categories = (ViewPager) view(R.id.m_viewpager);
        // 9 categories at 8 per page give ceil(9 / 8) = 2 pages.
        assertEquals(2, categories.getAdapter().getCount());
        // instantiateItem builds page 0's view directly, so its grid can be read without scrolling
        // the pager.
        GridView first = (GridView) ((View) categories.getAdapter().instantiateItem(categories, 0)).findViewById(R.id.m_gridview_one);
        assertEquals(8, first.getAdapter().getCount());
        View food = first.getAdapter().getView(0, null, first);
        assertEquals("美食", ((TextView) food.findViewById(R.id.m_life_name)).getText().toString());
        // The first cell passes its name and category id 1 to the classify screen.
        food.performClick();
        Intent classify = started(main, MerchantClassifyActivity.class);
        assertEquals("美食", classify.getStringExtra("name"));
        assertEquals("1", classify.getStringExtra("id"));

        // Four banners, each with its dot.
        assertEquals(4, ((ViewGroup) view(R.id.m_view_group)).getChildCount());
        // With no user logged in, the lottery entry stays hidden; the logged-in test checks that
        // it is visible.
        assertEquals(View.GONE, view(R.id.m_map_fault).getVisibility());
    }

    @Test
    public void bannersThemesAndPicturesOpenTheirScreens() throws Exception {
        openHome();
        ViewPager banner = (ViewPager) view(R.id.m_banner);
        // Banners 0 to 2 open a goods, shop and article theme screen in that order. Each gets the
        // theme's ids as a comma-joined string and its name; banner 3 opens a web page for article
        // 2 instead.
        Class<?>[] screens = {ThemeMerchandiseActivity.class, ThemeMerchantActivity.class, ThemeArticleActivity.class};
        String[] ids = {"1,2,5,8", "1,3,9", "1"};
        String[] names = {"夏日美食节", "精选好店", "新店开业指南"};
        for (int i = 0; i < 3; i++) {
            ((View) banner.getAdapter().instantiateItem(banner, i)).performClick();
            Intent theme = started(main, screens[i]);
            assertEquals(ids[i], theme.getStringExtra("ids"));
            assertEquals(names[i], theme.getStringExtra("name"));
        }
        ((View) banner.getAdapter().instantiateItem(banner, 3)).performClick();
        assertEquals("https://www.shop.example/api/index/article?id=2", started(main, WebViewActivity.class).getStringExtra("url"));

        ListView themes = (ListView) view(R.id.m_home_list);
        // The picture of theme row 1 opens the shop theme screen with that theme's ids and name.
        themes.getAdapter().getView(1, null, themes).findViewById(R.id.m_image).performClick();
        Intent shops = started(main, ThemeMerchantActivity.class);
        assertEquals("1,2,3,9,11", shops.getStringExtra("ids"));
        assertEquals("人气餐厅", shops.getStringExtra("name"));

        // The three fixed entries each open their own screen; started is called here only for its
        // check.
        view(R.id.m_other_jinritejia).performClick();
        started(main, TodayBargainActivity.class);
        view(R.id.m_other_xianshigou).performClick();
        started(main, FinitudeShopActivity.class);
        view(R.id.m_other_jingxiuan).performClick();
        started(main, SelectTwoActivity.class);
    }

    @Test
    public void headerEntriesAndTheLoginGate() throws Exception {
        openHome();
        view(R.id.m_address).performClick();
        started(main, SelectCityActivity.class);
        view(R.id.m_seek).performClick();
        started(main, SeekActivity.class);
        view(R.id.m_agent_join).performClick();
        started(main, AgentJoinActivity.class);

        // Without a logged-in user, messages and scan each show the login prompt instead of a
        // screen. The first dialog is dismissed, so the isShowing check after the scan click sees
        // a newly shown one.
        view(R.id.m_message).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals("请先登录", ((TextView) gate.findViewById(R.id.ui_alert_message)).getText().toString());
        gate.dismiss();
        view(R.id.m_saoma).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loggedInHomeShowsTheBadgeLotteryAndScan() throws Exception {
        Users.User u = login();
        // Two messages for the user. The test waits for the badge to read "2" because the count
        // may arrive after the theme list.
        server.users.notify(u, "通知", "一");
        server.users.notify(u, "通知", "二");
        openHome();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(home, R.id.mine_tkd_num).equals("2");
            }
        });
        assertEquals(View.VISIBLE, view(R.id.mine_tkd_num).getVisibility());

        assertEquals(View.VISIBLE, view(R.id.m_map_fault).getVisibility());
        view(R.id.m_map_fault).performClick();
        Intent lottery = started(main, WebViewActivity.class);
        // The lottery page's URL ends with the logged-in user's id.
        assertEquals("https://www.shop-api.example/api/activity?user_id=" + u.id, lottery.getStringExtra("url"));
        assertEquals("抽奖", lottery.getStringExtra("title"));

        view(R.id.m_message).performClick();
        started(main, MyMessageActivity.class);

        view(R.id.m_saoma).performClick();
        Intent scan = started(main, MipcaActivityCapture.class);
        // receiveResult delivers the capture screen's result to the main screen, which puts the
        // scanned text into the search field.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "6901234567892"));
        assertEquals("6901234567892", ((EditText) view(R.id.m_seek)).getText().toString());
    }

    @Test
    public void disabledAccountIsLoggedOut() throws Exception {
        // The account is marked disabled on the server before the screen opens. The home tab must
        // then show the server's DISABLED message and clear the stored id.
        login().disabled = true;
        openHome();
        waitForToast(Users.DISABLED);
        assertEquals("", UserInfoUtils.getId(app));
    }

    @Test
    public void cityChangeShowsTheNewCityAndAClosedCityIsRefused() throws Exception {
        openHome();
        UserInfoUtils.setUserCityId(app, "2");
        UserInfoUtils.setUserCity(app, "上海");
        // The new city name is asserted right after the post with no wait, so the fragment must
        // handle this event on the posting thread.
        EventBus.getDefault().post("SelectCityActivity");
        assertEquals("上海", text(home, R.id.m_address));

        // City 99 has no content on the server. Its name is still shown, then both toasts must
        // appear.
        UserInfoUtils.setUserCityId(app, "99");
        UserInfoUtils.setUserCity(app, "火星");
        EventBus.getDefault().post("HomePager");
        assertEquals("火星", text(home, R.id.m_address));
        waitForToast("当前城市没有开通");
        waitForToast("接口请求失败");
    }

    @Test
    public void failedLocationSaysSo() throws Exception {
        // "62" makes the fix fail. The latitude stored beforehand must survive the failure
        // unchanged.
        System.setProperty("stub.location.type", "62");
        UserInfoUtils.setLAT(app, "39.9");
        openHome();
        waitForToast("定位失败");
        assertEquals("39.9", UserInfoUtils.getLAT(app));
    }

    private void onWifi() {
        // Replaces the active network set in AppTest's @Before with a connected WiFi network. The
        // type name must read "WIFI", as a device names it.
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(manager).setActiveNetworkInfo(wifi);
    }

    @Test
    public void onWifiANewerVersionIsOffered() throws Exception {
        onWifi();
        openHome();
        // At the server's current version, the check only reports that the app is up to date.
        waitForToast("当前是最新版本");

        String current = server.catalogue.version.android_version;
        // With the server's Android version set to 1.0.1, a second main screen must offer the
        // update dialog.
        server.catalogue.version.android_version = "1.0.1";
        try {
            main = open(MainActivity.class);
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Every shown dialog is scanned, not just the latest, and matched by its title
                    // while it is still showing.
                    for (Dialog d : ShadowDialog.getShownDialogs()) {
                        TextView title = (TextView) d.findViewById(R.id.ui_alert_title);
                        if (d.isShowing() && title != null && title.getText().toString().equals("发现新版本")) {
                            return true;
                        }
                    }
                    return false;
                }
            });
        } finally {
            // Restored in finally, so later tests on the same class-wide server see the original
            // version even if the wait fails.
            server.catalogue.version.android_version = current;
        }
    }
}
