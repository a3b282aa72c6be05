/*
 * Drives one category's shop-list page through Robolectric: the order shops arrive in, the sort
 * popup, the two-level category popup, relocation, the address picker and paging. Before every
 * test, the saved latitude and longitude are cleared and location permission is granted, so the
 * page starts from the device's own position. openCategory keeps the activity controller in a
 * field, so later steps can replay lifecycle callbacks on the same activity. Results arrive
 * asynchronously, so waitForNames polls the list's shop names until they match an expected order.
 */
package com.solnelor.yiheuser.homepage;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnelor.recycleviewmodule.familiar.FamiliarRecyclerView;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.homepage.activity.MerchantClassifyActivity;
import com.solnelor.yiheuser.homepage.activity.MerchantDetailsActivity;
import com.solnelor.yiheuser.homepage.activity.SelectAddressActivity;
import com.solnelor.yiheuser.utils.UserInfoSaveUtils;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shops of a category (opened from a home-page category): level 1/2 filter, sort, relocation, paging. */
public class MerchantClassifyTest extends HomeTest {

    /**
     * With both coordinates null and both location permissions granted, the page has no saved spot
     * and must locate itself.
     */
    @Before
    public void noSavedSpot() {
        UserInfoSaveUtils.setLat(null);
        UserInfoSaveUtils.setLng(null);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Set by openCategory and used by tests that pause and resume the same activity; it holds only
     * the controller from the most recent openCategory call.
     */
    private ActivityController<MerchantClassifyActivity> controller;

    /**
     * Passes the category name and id as intent extras, and setup takes the activity through
     * create, start and resume, so the first load has begun before the caller looks at views.
     */
    private MerchantClassifyActivity openCategory(String name, String id) {
        controller = Robolectric.buildActivity(MerchantClassifyActivity.class,
                new Intent(app, MerchantClassifyActivity.class).putExtra("name", name).putExtra("id", id)).setup();
        return controller.get();
    }

    /**
     * Reads each row's shop-name text in adapter order, from 0 up to count(list); an empty list
     * gives an empty result.
     */
    private static List<String> names(FamiliarRecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            out.add(text(row(list, i), R.id.m_merchant_name));
        }
        return out;
    }

    /**
     * Compares the list's toString form, such as "[a, b]", so the expected argument must use the
     * same brackets and comma-space separators.
     */
    private static void waitForNames(final FamiliarRecyclerView list, final String names) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return names(list).toString().equals(names);
            }
        });
    }

    @Test
    public void categoryShopsSortedAndFiltered() throws Exception {
        MerchantClassifyActivity activity = openCategory("美食", "1");
        assertEquals("美食", ((TextView) activity.findViewById(R.id.m_title_title)).getText().toString());
        FamiliarRecyclerView list = (FamiliarRecyclerView) activity.findViewById(R.id.m_merhcant_list);
        // Nearest first from 川味小馆.
        waitForNames(list, "[川味小馆, 老北京小吃, 蜀香园, 街角西餐厅]");

        // Opens the sort popup; the score entry is looked up in the newest popup window, not in
        // the activity's own views.
        activity.findViewById(R.id.m_order_type).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.m_score).performClick();
        assertEquals("评分最高", ((TextView) activity.findViewById(R.id.m_order_type)).getText().toString());
        waitForNames(list, "[街角西餐厅, 川味小馆, 老北京小吃, 蜀香园]");

        // The category popup holds two ListViews: level 1, and level 2 for whichever level-1 entry
        // is chosen.
        activity.findViewById(R.id.m_merchant_one_classify).performClick();
        PopupWindow categories = shadowOf(app).getLatestPopupWindow();
        assertTrue(categories.isShowing());
        ListView one = (ListView) categories.getContentView().findViewById(R.id.m_one_classify);
        ListView two = (ListView) categories.getContentView().findViewById(R.id.m_two_classify);
        // Ten level-1 rows, with the all-categories entry at position 0.
        assertEquals(10, count(one));
        assertEquals("全部分类", text(row(one, 0), R.id.m_one_name));
        // 美食 is chosen: its level-2 categories are shown.
        assertEquals(4, count(two));
        View sichuan = row(two, 1);
        assertEquals("川菜", text(sichuan, R.id.m_two_name));
        // Choosing a level-2 category retitles the page with that category's name and reloads the
        // list with only its shops.
        sichuan.findViewById(R.id.m_click).performClick();
        assertEquals("川菜", ((TextView) activity.findViewById(R.id.m_title_title)).getText().toString());
        waitForNames(list, "[蜀香园]");
        row(list, 0).findViewById(R.id.m_click).performClick();
        Intent shop = next(activity);
        assertEquals(MerchantDetailsActivity.class.getName(), shop.getComponent().getClassName());
        // The shop id travels as a string extra named shopId.
        assertEquals("2", shop.getStringExtra("shopId"));

        // All categories: the ten shops of Beijing, 8 a page.
        activity.findViewById(R.id.m_merchant_one_classify).performClick();
        // Reuses the level-1 ListView fetched earlier; tapping position 0 puts the all-categories
        // name into m_name_text.
        row(one, 0).findViewById(R.id.m_click).performClick();
        assertEquals("全部分类", ((TextView) activity.findViewById(R.id.m_name_text)).getText().toString());
        waitForCount(list, 8);
        // Calls the load-more callback directly instead of scrolling; the second page adds the
        // last 2 of 10 shops.
        activity.onBGARefreshLayoutBeginLoadingMore((BGARefreshLayout) activity.findViewById(R.id.m_refresh));
        waitForCount(list, 10);
    }

    @Test
    public void relocationAndAddressPickReload() throws Exception {
        MerchantClassifyActivity activity = openCategory("购物", "6");
        final FamiliarRecyclerView list = (FamiliarRecyclerView) activity.findViewById(R.id.m_merhcant_list);
        waitForNames(list, "[邻家超市, 时尚衣橱, 数码生活馆]");

        // The phone is in Shanghai: every Beijing shop is over 1000 km away.
        activity.findViewById(R.id.m_relocation).performClick();
        waitForToast("重新定位成功");
        assertEquals("上海市黄浦区人民大道", ((TextView) activity.findViewById(R.id.m_relocation_name)).getText().toString());
        assertEquals("31.2304", UserInfoUtils.getLAT(app));
        assertEquals("31.2304", UserInfoSaveUtils.getLat());
        // The first row's distance is polled rather than asserted at once, because the list
        // reloads only after the new position arrives.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(row(list, 0), R.id.m_merchant_distance).endsWith("km");
            }
        });

        activity.findViewById(R.id.m_location_click).performClick();
        assertEquals(SelectAddressActivity.class.getName(), next(activity).getComponent().getClassName());
        // Back from the address picker with a spot by 邻家超市.
        UserInfoUtils.setCurrentAddress(app, "王府井大街40号");
        UserInfoSaveUtils.setLat("39.92");
        UserInfoSaveUtils.setLng("116.42");
        // Replaying pause through resume on the same controller makes the activity read the saved
        // spot again and reload, so the order follows distance from the new coordinates.
        controller.pause().stop().restart().start().resume();
        assertEquals("王府井大街40号", ((TextView) activity.findViewById(R.id.m_relocation_name)).getText().toString());
        waitForNames(list, "[邻家超市, 数码生活馆, 时尚衣橱]");
    }

    @Test
    public void returningReloadsFromTheFirstPage() throws Exception {
        // Id "0" opens the all-categories view: ten shops over two pages.
        MerchantClassifyActivity activity = openCategory("全部", "0");
        FamiliarRecyclerView list = (FamiliarRecyclerView) activity.findViewById(R.id.m_merhcant_list);
        waitForCount(list, 8);
        activity.onBGARefreshLayoutBeginLoadingMore((BGARefreshLayout) activity.findViewById(R.id.m_refresh));
        waitForCount(list, 10);
        // After paging to 10 rows, returning to the page must reset to page one.
        controller.pause().stop().restart().start().resume();
        waitForCount(list, 8);
        assertEquals(8, names(list).size());
        // A HashSet drops duplicate names, so a size of 8 shows the rows were replaced, not the
        // first page appended twice.
        assertEquals(8, new HashSet<>(names(list)).size());
    }
}
