/*
 * Checks the nearby tab of the main screen against the shared test server's shops: distance order,
 * paging eight at a time, the order and category pop-ups, and relocating to another city. The
 * phone's position comes from the stub.location.* system properties, which the @Before sets and
 * the @After clears, so they do not carry over between tests. openNearby opens MainActivity, waits
 * until the home tab has saved the latitude, then taps the nearby tab and waits for a row count.
 * Rows are read by binding the RecyclerView adapter directly, so the assertions do not depend on
 * layout.
 */
package com.solnelor.yiheuser.ahpublic;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.fragment.NearbyFragment;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.homepage.activity.MerchantDetailsActivity;
import com.solnelor.yiheuser.homepage.activity.SelectAddressActivity;
import com.solnelor.yiheuser.utils.UserInfoSaveUtils;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static com.solnelor.yiheuser.ahpublic.Screens.fragment;
import static com.solnelor.yiheuser.ahpublic.Screens.idle;
import static com.solnelor.yiheuser.ahpublic.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The nearby tab: the city's shops by distance, paging, the category and order choices, and locating again. */
public class NearbyTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private NearbyFragment nearby;

    @Before
    public void inBeijing() {
        UserInfoUtils.setUserCityId(app, "1");
        UserInfoUtils.setUserCity(app, "北京");
        // These static fields are cleared so a test never starts with a position left from an
        // earlier one.
        UserInfoSaveUtils.lat = null;
        UserInfoSaveUtils.lng = null;
        // Location and camera permissions are granted before any screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The phone stands at the first shop.
        System.setProperty("stub.location.lat", "39.9155");
        System.setProperty("stub.location.lng", "116.4045");
        System.setProperty("stub.location.city", "北京市");
        System.setProperty("stub.location.province", "北京市");
        System.setProperty("stub.location.district", "东城区");
        System.setProperty("stub.location.street", "东长安街");
    }

    @After
    public void locationBack() {
        // Clears all six keys, including those the relocation tests change partway through.
        for (String key : new String[]{"lat", "lng", "city", "province", "district", "street"}) {
            System.clearProperty("stub.location." + key);
        }
    }

    private RecyclerView list() {
        return (RecyclerView) nearby.getView().findViewById(R.id.m_merhcant_list);
    }

    private int rows() {
        RecyclerView list = list();
        // Returns -1 while the list or its adapter does not exist, so waitForRows(0) cannot pass
        // before the list is built.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private void waitForRows(final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // An exact match: a list that has not yet reached count, or has gone past it,
                // keeps the wait going.
                return rows() == count;
            }
        });
    }

    /** The row view of that position, as the list would show it. */
    @SuppressWarnings("unchecked")
    private View row(int position) {
        // The raw Adapter type is why the method suppresses unchecked warnings.
        RecyclerView.Adapter adapter = list().getAdapter();
        // Creating and binding a fresh holder yields the row's views for any position, whether or
        // not the list has laid that position out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list(), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the main screen (home tab, which stores the location) and chooses the nearby tab. */
    private void openNearby(int rows) throws Exception {
        main = open(MainActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The home tab is shown first and saves the located latitude. This value matches
                // the lat property from inBeijing, so the nearby tab is chosen only after locating
                // has finished.
                return UserInfoUtils.getLAT(app).equals("39.9155");
            }
        });
        main.findViewById(R.id.m_main_nearby).performClick();
        // Runs the fragment transaction the tab click queued, so fragment() can find
        // NearbyFragment.
        idle();
        nearby = fragment(main, NearbyFragment.class);
        assertEquals("附近", Screens.text(nearby, R.id.m_title_title));
        // Callers pass 8, a full first page.
        waitForRows(rows);
    }

    @Test
    public void shopsNearestFirstPageByPage() throws Exception {
        openNearby(8);
        assertEquals("北京", Screens.text(nearby, R.id.m_relocation_name));
        View first = row(0);
        assertEquals("川味小馆", text(first, R.id.m_merchant_name));
        assertEquals("￥68.00/人", text(first, R.id.m_merchant_price));
        // The first shop stands at the phone's own coordinates, so its distance reads "0.0m".
        assertEquals("0.0m", text(first, R.id.m_merchant_distance));
        assertEquals(View.VISIBLE, first.findViewById(R.id.m_merchant_score).getVisibility());
        first.findViewById(R.id.m_click).performClick();
        Intent shop = started(main, MerchantDetailsActivity.class);
        assertEquals("川味小馆", shop.getStringExtra("title"));
        assertEquals("1", shop.getStringExtra("shopId"));

        // A full page of 8: pulling up loads the rest; the farthest shop has no score yet.
        BGARefreshLayout refresh = (BGARefreshLayout) nearby.getView().findViewById(R.id.m_refresh);
        // Calls the load-more callback directly instead of dragging the list. A full first page
        // lets it fetch page two, which brings the total to 10.
        nearby.onBGARefreshLayoutBeginLoadingMore(refresh);
        waitForRows(10);
        View last = row(9);
        assertEquals("动力健身", text(last, R.id.m_merchant_name));
        assertEquals(View.GONE, last.findViewById(R.id.m_merchant_score).getVisibility());
        assertEquals(View.VISIBLE, last.findViewById(R.id.m_merchant_none).getVisibility());
        // The farthest shop's distance is shown in kilometres with two decimals.
        assertEquals("4.74km", text(last, R.id.m_merchant_distance));

        // Fewer than 8 came back: that was the last page, and pulling up again asks for nothing.
        nearby.onBGARefreshLayoutBeginLoadingMore(refresh);
        // Idling, sleeping 300 ms and idling again gives any request time to return and be
        // applied. The count staying at 10 shows that no page was fetched.
        idle();
        Thread.sleep(300);
        idle();
        assertEquals(10, rows());

        // The location bar opens SelectAddressActivity.
        nearby.getView().findViewById(R.id.m_location_click).performClick();
        started(main, SelectAddressActivity.class);
    }

    @Test
    public void orderAndCategoryChoicesReloadTheList() throws Exception {
        openNearby(8);
        nearby.getView().findViewById(R.id.m_order_type).performClick();
        // The pop-up is taken as the application shadow's latest PopupWindow, so it has to be read
        // right after the click that opened it.
        PopupWindow order = shadowOf(app).getLatestPopupWindow();
        order.getContentView().findViewById(R.id.m_score).performClick();
        assertEquals("评分最高", Screens.text(nearby, R.id.m_order_type));
        // The wait checks the first shop as well as the count, because the count is 8 both before
        // and after the reload.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows() == 8 && text(row(0), R.id.m_merchant_name).equals("美发工作室");
            }
        });

        nearby.getView().findViewById(R.id.m_merchant_one_classify).performClick();
        PopupWindow categories = shadowOf(app).getLatestPopupWindow();
        ListView one = (ListView) categories.getContentView().findViewById(R.id.m_one_classify);
        // The first-level list has 10 entries, and entry 0 is "all categories". Clicking entry 1
        // fills the second-level list with 4 entries.
        assertEquals(10, one.getAdapter().getCount());
        assertEquals("全部分类", text(one.getAdapter().getView(0, null, one), R.id.m_one_name));
        one.getAdapter().getView(1, null, one).findViewById(R.id.m_click).performClick();
        ListView two = (ListView) categories.getContentView().findViewById(R.id.m_two_classify);
        assertEquals(4, two.getAdapter().getCount());
        View hotpot = two.getAdapter().getView(0, null, two);
        assertEquals("火锅", text(hotpot, R.id.m_two_name));
        // Choosing a second-level category sets the label and reloads the list down to the one
        // matching shop.
        hotpot.findViewById(R.id.m_click).performClick();
        assertEquals("火锅", Screens.text(nearby, R.id.m_name_text));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows() == 1 && text(row(0), R.id.m_merchant_name).equals("川味小馆");
            }
        });
    }

    @Test
    public void locatingAgainSwitchesToTheCityWhereThePhoneIs() throws Exception {
        openNearby(8);
        // Moves the phone to a new position and address before relocating; the @After resets these
        // properties.
        System.setProperty("stub.location.lat", "31.2304");
        System.setProperty("stub.location.lng", "121.4737");
        System.setProperty("stub.location.city", "上海市");
        System.setProperty("stub.location.province", "上海市");
        System.setProperty("stub.location.district", "黄浦区");
        System.setProperty("stub.location.street", "人民大道");
        nearby.getView().findViewById(R.id.m_relocation).performClick();
        waitForRows(2);
        // After relocating, the app saves the city name without its trailing 市 and the server's id
        // "2" for it, and the label shows the located address.
        assertEquals("上海", UserInfoUtils.getUserCity(app));
        assertEquals("2", UserInfoUtils.getUserCityId(app));
        assertEquals("上海市黄浦区人民大道", Screens.text(nearby, R.id.m_relocation_name));
        assertEquals("海派火锅", text(row(0), R.id.m_merchant_name));
    }

    @Test
    public void aCityNotOpenIsRefusedAndAnEmptyCityShowsTheEmptyView() throws Exception {
        openNearby(8);
        // Only the city changes, to one the server has not opened. The app refuses with a toast
        // and keeps the saved city.
        System.setProperty("stub.location.city", "拉萨市");
        nearby.getView().findViewById(R.id.m_relocation).performClick();
        waitForToast("当前城市没有开通，请重新选择");
        assertEquals("北京", UserInfoUtils.getUserCity(app));

        // City id 6 is the empty city. A refresh then swaps the refresh layout for the empty view,
        // so the wait watches for m_refresh to disappear.
        UserInfoUtils.setUserCityId(app, "6");
        nearby.onBGARefreshLayoutBeginRefreshing((BGARefreshLayout) nearby.getView().findViewById(R.id.m_refresh));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return nearby.getView().findViewById(R.id.m_refresh) == null;
            }
        });
        assertNotNull(nearby.getView().findViewById(com.solnelor.errorpage.R.id.empty_tips_show));
    }
}
