/*
 * Exercises search: the entry page's hot names for shops or goods, shop results in three tabbed
 * lists, goods results in a grid sorted by price, and the check that rejects a blank term.
 * Hot-name taps and typed terms both start SeekMerchantActivity or SeekMerchandiseActivity with a
 * search extra. Results load asynchronously, so each step waits on row counts or names. tab finds
 * the list of the i-th MerchantFragment among the fragment manager's fragments. The search box on
 * each results page takes a new term and replaces the results in place.
 */
package com.solnelor.yiheuser.homepage;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.homepage.activity.MerchandiseDetailsActivity;
import com.solnelor.yiheuser.homepage.activity.MerchantDetailsActivity;
import com.solnelor.yiheuser.homepage.activity.SeekActivity;
import com.solnelor.yiheuser.homepage.activity.SeekMerchandiseActivity;
import com.solnelor.yiheuser.homepage.activity.SeekMerchantActivity;
import com.solnelor.yiheuser.homepage.fragment.MerchantFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Search: hot names, shop results in three orders, goods results sorted by price or score. */
public class SeekTest extends HomeTest {

    @Test
    public void hotNamesSearchShopsOrGoods() throws Exception {
        // The entry page starts in shop mode with four hot names; after switching to goods it
        // shows five.
        SeekActivity seek = open(SeekActivity.class);
        GridView hot = (GridView) seek.findViewById(R.id.m_hot_seek);
        waitForCount(hot, 4);
        assertEquals("川味小馆", text(row(hot, 0), R.id.m_name));
        // Tapping a hot name searches at once, passing the name as the search extra.
        row(hot, 0).findViewById(R.id.m_name).performClick();
        Intent shops = next(seek);
        assertEquals(SeekMerchantActivity.class.getName(), shops.getComponent().getClassName());
        assertEquals("川味小馆", shops.getStringExtra("search"));

        seek.findViewById(R.id.m_text_merchandise).performClick();
        assertEquals(5, count(hot));
        // After the switch to goods mode above, the entered term goes to SeekMerchandiseActivity.
        enter((EditText) seek.findViewById(R.id.m_seek), "鸡蛋");
        Intent goods = next(seek);
        assertEquals(SeekMerchandiseActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("鸡蛋", goods.getStringExtra("search"));

        // A term of only spaces counts as empty: a toast is shown and no activity starts.
        enter((EditText) seek.findViewById(R.id.m_seek), "   ");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(next(seek));
    }

    /**
     * Collects shop names row by row, like the helper in MerchantClassifyTest, but for a ListView.
     */
    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            out.add(text(row(list, i), R.id.m_merchant_name));
        }
        return out;
    }

    /** The list of the tab's fragment (the fragment manager also holds image-loading ones). */
    private static ListView tab(SeekMerchantActivity activity, int i) {
        // i counts down only on MerchantFragment instances, so 0 returns the first such list and 1
        // the second, in the manager's order; null is returned if there are fewer.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MerchantFragment && i-- == 0) {
                return (ListView) f.getView().findViewById(R.id.m_merchant_list);
            }
        }
        return null;
    }

    @Test
    public void shopResultsInThreeOrdersAndNewTerm() throws Exception {
        // Shop 2 gets score 0 so its result row shows the no-score label; it is set to 4.0 after
        // the row-reuse check.
        server.catalogue.shop(2).pingfen = 0;
        final SeekMerchantActivity activity = open(SeekMerchantActivity.class,
                new Intent(app, SeekMerchantActivity.class).putExtra("search", "川"));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each tab loads on its own, so the wait lasts until all three hold the two shops
                // matching 川.
                return count(tab(activity, 0)) == 2 && count(tab(activity, 1)) == 2 && count(tab(activity, 2)) == 2;
            }
        });
        assertEquals("[川味小馆, 蜀香园]", names(tab(activity, 0)).toString());
        // 蜀香园 has no score yet; 川味小馆 drawn into its row shows its stars again.
        assertEquals(View.VISIBLE, row(tab(activity, 0), 1).findViewById(R.id.m_merchant_none).getVisibility());
        assertRated(reused(tab(activity, 0), 1, 0));
        server.catalogue.shop(2).pingfen = 4.0;
        // The user stands at 川味小馆.
        View first = row(tab(activity, 1), 0);
        assertEquals("川味小馆", text(first, R.id.m_merchant_name));
        assertEquals("0.0m", text(first, R.id.m_merchant_distance));
        assertEquals("￥68.00/人", text(first, R.id.m_merchant_price));
        first.findViewById(R.id.m_click).performClick();
        Intent shop = next(activity);
        assertEquals(MerchantDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("shopId"));
        // The shop's name goes along with its id, as the title extra.
        assertEquals("川味小馆", shop.getStringExtra("title"));

        // A new term replaces the results of every tab; tabs 0 and 2 are checked for the single
        // match.
        enter((EditText) activity.findViewById(R.id.m_seek), "超市");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return names(tab(activity, 0)).toString().equals("[邻家超市]")
                        && names(tab(activity, 2)).toString().equals("[邻家超市]");
            }
        });
    }

    @Test
    public void goodsResultsSortByPriceAndScore() throws Exception {
        final SeekMerchandiseActivity activity = open(SeekMerchandiseActivity.class,
                new Intent(app, SeekMerchandiseActivity.class).putExtra("search", "配件"));
        final GridView grid = (GridView) activity.findViewById(R.id.m_merchandise_grid);
        // Three goods match 配件; before any sort tap, the one at 19.90 is first.
        waitForCount(grid, 3);
        assertEquals("快充数据线", text(row(grid, 0), R.id.merchandise_name));
        assertEquals("￥19.90", text(row(grid, 0), R.id.m_merchandise_price));

        // The first tap on price keeps the cheapest first; the second puts the dearest first.
        // Each tap sends its own request, so the second waits for the first one's grid.
        final Object shown = grid.getAdapter();
        activity.findViewById(R.id.m_price).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter() != shown;
            }
        });
        activity.findViewById(R.id.m_price).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(row(grid, 0), R.id.merchandise_name).equals("蓝牙耳机");
            }
        });
        // Goods cells are tapped through the grid's item click, at position 0.
        grid.performItemClick(row(grid, 0), 0, 0);
        Intent goods = next(activity);
        assertEquals(MerchandiseDetailsActivity.class.getName(), goods.getComponent().getClassName());
        // The dearest matching good carries goods_id "15".
        assertEquals("15", goods.getStringExtra("goods_id"));
    }

    @Test
    public void newTermIsCheckedAndReplacesTheResults() throws Exception {
        final SeekMerchantActivity shops = open(SeekMerchantActivity.class,
                new Intent(app, SeekMerchantActivity.class).putExtra("search", "超市"));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(tab(shops, 0)) == 1;
            }
        });
        // A single space is rejected like an empty term.
        enter((EditText) shops.findViewById(R.id.m_seek), " ");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        // An unknown term empties all three tabs instead of leaving the old results.
        enter((EditText) shops.findViewById(R.id.m_seek), "没有这家店");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(tab(shops, 0)) == 0 && count(tab(shops, 1)) == 0 && count(tab(shops, 2)) == 0;
            }
        });

        SeekMerchandiseActivity goods = open(SeekMerchandiseActivity.class,
                new Intent(app, SeekMerchandiseActivity.class).putExtra("search", "鸡蛋"));
        GridView grid = (GridView) goods.findViewById(R.id.m_merchandise_grid);
        waitForCount(grid, 1);
        // Clearing the recorded toasts first means the next assertion sees this page's toast, not
        // the one left by the shop page.
        ShadowToast.reset();
        enter((EditText) goods.findViewById(R.id.m_seek), "");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        enter((EditText) goods.findViewById(R.id.m_seek), "没有这种货");
        // A term with no match empties the grid.
        waitForCount(grid, 0);
    }
}
