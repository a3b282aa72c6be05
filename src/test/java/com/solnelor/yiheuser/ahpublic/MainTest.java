/*
 * Tests MainActivity's tab switching under Robolectric. The tab comes from the "index" extra on
 * the starting or a new intent, as a String or an int, and the static
 * YesOrNoLoadingOnstart.INDEX_ID follows it (0 home, 3 cart, 4 mine, as asserted). Most tests seed
 * a logged-in user with one cart item through login, then check which fragment is visible. They
 * also check that each tab loads its data when chosen, not while hidden. Logged out, the cart tab
 * stays on home and offers a login dialog.
 */
package com.solnelor.yiheuser.ahpublic;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.activity.LoginActivity;
import com.solnelor.yiheuser.ahpublic.fragment.CartFragment;
import com.solnelor.yiheuser.ahpublic.fragment.HomePagerFragment;
import com.solnelor.yiheuser.ahpublic.fragment.MineFragment;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.YesOrNoLoadingOnstart;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.solnelor.yiheuser.ahpublic.Screens.fragment;
import static com.solnelor.yiheuser.ahpublic.Screens.idle;
import static com.solnelor.yiheuser.ahpublic.Screens.started;
import static com.solnelor.yiheuser.ahpublic.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: the tab chosen by the "index" extra (String or int), INDEX_ID, and tabs loading when chosen. */
public class MainTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Before each test, stores city "1" (北京) and grants camera and location permissions, so
     * MainActivity's setup runs with both in place.
     */
    @Before
    public void city() {
        UserInfoUtils.setUserCityId(app, "1");
        UserInfoUtils.setUserCity(app, "北京");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Seeds a user with nickname 小明 and one unit of the first catalogue item in the cart, then
     * logs them in by storing the id. The cart therefore shows one group and Mine shows 小明.
     */
    private Users.User login() {
        Users.User u = server.users.add("13800000011", "123456");
        u.nickname = "小明";
        addToCart(u, server.catalogue.goods.get(0).id, 1);
        UserInfoUtils.setId(app, u.id);
        return u;
    }

    @Test
    public void indexExtraAsStringOrIntChoosesTheTab() throws Exception {
        login();
        // setup() takes the activity through create, start and resume; the String "3" selects the
        // cart tab.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("index", "3")).setup();
        final MainActivity main = controller.get();
        final CartFragment cart = fragment(main, CartFragment.class);
        assertTrue(cart.isVisible());
        // INDEX_ID is static, so it keeps the last chosen tab; each step checks it right after
        // choosing.
        assertEquals(3, YesOrNoLoadingOnstart.INDEX_ID);
        assertTrue(((RadioButton) main.findViewById(R.id.m_main_cart)).isChecked());
        // The cart list gets its adapter once the cart answer arrives; one group matches the
        // single item login added.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ExpandableListView list = (ExpandableListView) cart.getView().findViewById(R.id.shop_cart_list);
                return list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1;
            }
        });
        assertEquals("购物车", text(cart, R.id.m_title));

        // newIntent delivers the int 4 to the running activity, the second form the extra may
        // take; idle lets the switch finish before the fragments are checked.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("index", 4));
        idle();
        final MineFragment mine = fragment(main, MineFragment.class);
        assertTrue(mine.isVisible());
        // The same cart instance is now not visible: switching hides the old tab rather than
        // checking a new one.
        assertFalse(cart.isVisible());
        assertEquals(4, YesOrNoLoadingOnstart.INDEX_ID);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(mine, R.id.m_mine_name).equals("小明");
            }
        });

        controller.newIntent(new Intent(app, MainActivity.class).putExtra("index", "0"));
        idle();
        assertTrue(fragment(main, HomePagerFragment.class).isVisible());
        assertEquals(0, YesOrNoLoadingOnstart.INDEX_ID);

        // Without the extra the tab shown stays.
        controller.newIntent(new Intent(app, MainActivity.class));
        idle();
        assertTrue(fragment(main, HomePagerFragment.class).isVisible());
        assertEquals(0, YesOrNoLoadingOnstart.INDEX_ID);
    }

    @Test
    public void mineLoadsOnlyWhileItsTabIsChosen() throws Exception {
        Users.User u = login();
        // A first notice is queued for the user before the screen opens.
        server.users.notify(u, "通知", "一");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("index", 4)).setup();
        final MainActivity main = controller.get();
        final MineFragment mine = fragment(main, MineFragment.class);
        // Starting on Mine creates only that fragment; home and cart are not added until chosen.
        assertNull(fragment(main, HomePagerFragment.class));
        assertNull(fragment(main, CartFragment.class));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(mine, R.id.m_mine_name).equals("小明");
            }
        });

        main.findViewById(R.id.m_main_home).performClick();
        idle();
        final HomePagerFragment home = fragment(main, HomePagerFragment.class);
        assertEquals(0, YesOrNoLoadingOnstart.INDEX_ID);
        assertFalse(mine.isVisible());
        // While Mine is hidden, the nickname changes and a second notice is added.
        u.nickname = "小红";
        server.users.notify(u, "通知", "二");
        // The screen comes back (another screen was over it): Home refreshes its badge, the hidden Mine tab does not reload.
        controller.pause().stop().restart().start().resume();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The badge reads 2 because the user now has two notices, which shows Home
                // refreshed on the restart.
                return text(home, R.id.mine_tkd_num).equals("2");
            }
        });
        // Mine still shows the old nickname, so it did not reload while hidden.
        assertEquals("小明", text(mine, R.id.m_mine_name));

        main.findViewById(R.id.m_main_mine).performClick();
        idle();
        final MineFragment mineAgain = fragment(main, MineFragment.class);
        assertEquals(4, YesOrNoLoadingOnstart.INDEX_ID);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Choosing Mine again reloads it, and it shows the nickname changed while it was
                // hidden.
                return text(mineAgain, R.id.m_mine_name).equals("小红");
            }
        });
    }

    /** Chooses a tab and runs its fragment transaction, without delivering any answer that is on its way. */
    private static void choose(MainActivity main, int tab) {
        main.findViewById(tab).performClick();
        // executePendingTransactions switches fragments at once without idling, so answers from an
        // earlier choice can still arrive after later switches.
        main.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void cartAndMineTabsCanBeChosenAgainAndAgain() throws Exception {
        Users.User u = login();
        final MainActivity main = open(MainActivity.class);
        // 首页 → 我的 → 首页 → 我的, the first 我的's answers still on their way: they land on the tab's live views.
        choose(main, R.id.m_main_mine);
        choose(main, R.id.m_main_home);
        choose(main, R.id.m_main_mine);
        final MineFragment mine = fragment(main, MineFragment.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(mine, R.id.m_mine_name).equals("小明");
            }
        });

        // 首页 → 购物车 → 首页 → 购物车: each time the cart shows what the server holds now.
        choose(main, R.id.m_main_home);
        choose(main, R.id.m_main_cart);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return groups(main) == 1;
            }
        });
        choose(main, R.id.m_main_home);
        // Adds item 5 to the server cart while the cart tab is hidden; choosing it again must
        // fetch anew, giving two groups.
        addToCart(u, 5, 1);
        choose(main, R.id.m_main_cart);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return groups(main) == 2;
            }
        });
        assertTrue(fragment(main, CartFragment.class).isVisible());
    }

    /**
     * Reads the cart list through the activity and returns 0 until an adapter is set, so the wait
     * condition can run before the first answer.
     */
    private static int groups(MainActivity main) {
        ExpandableListView list = (ExpandableListView) main.findViewById(R.id.shop_cart_list);
        return list.getExpandableListAdapter() == null ? 0 : list.getExpandableListAdapter().getGroupCount();
    }

    @Test
    public void cartTabAsksToLogInWhenLoggedOut() {
        // No id is stored here, so the user is logged out.
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.m_main_cart).performClick();
        idle();
        // The cart click is refused: home stays visible, no CartFragment is created, INDEX_ID
        // stays 0 and the home button is checked again.
        assertTrue(fragment(main, HomePagerFragment.class).isVisible());
        assertNull(fragment(main, CartFragment.class));
        assertEquals(0, YesOrNoLoadingOnstart.INDEX_ID);
        assertTrue(((RadioButton) main.findViewById(R.id.m_main_home)).isChecked());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请先登录", ((TextView) dialog.findViewById(R.id.ui_alert_message)).getText().toString());
        // The dialog's right button starts LoginActivity with "index" set to "index", the extra
        // LoginTest shows makes the login just finish.
        dialog.findViewById(R.id.ui_alert_right).performClick();
        Intent login = started(main, LoginActivity.class);
        assertEquals("index", login.getStringExtra("index"));
    }
}
