/*
 * Covers the home page's theme screens. Each is opened with a display name and a comma-separated
 * "ids" extra built by theme(). The goods theme pages through a grid and opens goods details. The
 * shop and article themes first fail against the stub server, then retry from their error page and
 * put their own views back. The activity theme screen only prefixes its title.
 */
package com.solnelor.yiheuser.homepage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.solnelor.recycleviewmodule.familiar.FamiliarRecyclerView;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.homepage.activity.MerchandiseDetailsActivity;
import com.solnelor.yiheuser.homepage.activity.MerchantActivity;
import com.solnelor.yiheuser.homepage.activity.MerchantDetailsActivity;
import com.solnelor.yiheuser.homepage.activity.ThemeArticleActivity;
import com.solnelor.yiheuser.homepage.activity.ThemeMerchandiseActivity;
import com.solnelor.yiheuser.homepage.activity.ThemeMerchantActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page's themes: a goods list, a shop list or an article, named by the theme's ids. */
public class ThemesTest extends HomeTest {

    /**
     * "ids" holds the theme's item ids separated by commas. An empty string gives the empty page.
     */
    private Intent theme(Class<?> screen, String name, String ids) {
        return new Intent(app, screen).putExtra("name", name).putExtra("ids", ids);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.m_title_title)).getText().toString();
    }

    @Test
    public void goodsThemePagesByEight() throws Exception {
        ThemeMerchandiseActivity activity = open(ThemeMerchandiseActivity.class,
                theme(ThemeMerchandiseActivity.class, "好物", "1,2,3,4,5,6,7,8,9,10"));
        assertEquals("好物", title(activity));
        GridView grid = (GridView) activity.findViewById(R.id.m_grid);
        // Ten ids load as a first page of 8, then the remaining 2 after load more.
        waitForCount(grid, 8);
        activity.onBGARefreshLayoutBeginLoadingMore((BGARefreshLayout) activity.findViewById(R.id.m_refresh));
        waitForCount(grid, 10);
        View last = row(grid, 9);
        assertEquals("抽纸12包", text(last, R.id.merchandise_name));
        assertEquals("￥29.90", text(last, R.id.m_merchandise_price));
        assertEquals("原价：￥39.90", text(last, R.id.m_merchandise_market_price));
        last.findViewById(R.id.m_click).performClick();
        Intent goods = next(activity);
        assertEquals(MerchandiseDetailsActivity.class.getName(), goods.getComponent().getClassName());
        // The tenth row opens details with goods_id "10", the tenth id in the list.
        assertEquals("10", goods.getStringExtra("goods_id"));

        final ThemeMerchandiseActivity none = open(ThemeMerchandiseActivity.class, theme(ThemeMerchandiseActivity.class, "空", ""));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return none.findViewById(R.id.empty_tips_show) != null;
            }
        });
    }

    @Test
    public void shopThemeAndRetryAfterAFailure() throws Exception {
        // The path is made to fail before the screen opens, so its first request ends on the error
        // page.
        failing("/api/index/zhutishop");
        final ThemeMerchantActivity activity = open(ThemeMerchantActivity.class,
                theme(ThemeMerchantActivity.class, "人气餐厅", "1,2,3,9,11"));
        // The list is captured before the error page takes its place. The wait below then requires
        // m_list_view to resolve to this same object, which shows the list was put back rather
        // than replaced.
        final FamiliarRecyclerView list = ReflectionHelpers.getField(activity, "mList");
        waitForErrorView(activity);
        restartServer();
        // Shop 2 is served with no score for the retried request. Its score is restored only after
        // the rows are built, so the check below covers a row drawn into a view that had earlier
        // shown a shop with no score.
        server.catalogue.shop(2).pingfen = 0;
        activity.findViewById(R.id.error_refresh).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(list) == 5 && activity.findViewById(R.id.m_list_view) == list;
            }
        });
        server.catalogue.shop(2).pingfen = 4.0;
        // 蜀香园 has no score yet; 川味小馆 drawn into its row shows its stars again.
        assertRated(reused(list, 1, 0));
        assertEquals("人气餐厅", title(activity));
        View shanghai = row(list, 4);
        assertEquals("海派火锅", text(shanghai, R.id.m_merchant_name));
        assertEquals("￥110.00/人", text(shanghai, R.id.m_merchant_price));
        assertEquals("1068.54km", text(shanghai, R.id.m_merchant_distance));
        shanghai.findViewById(R.id.m_click).performClick();
        Intent shop = next(activity);
        assertEquals(MerchantDetailsActivity.class.getName(), shop.getComponent().getClassName());
        // The fifth row opens shop "11", the fifth id in "1,2,3,9,11", and passes its name as the
        // title.
        assertEquals("11", shop.getStringExtra("shopId"));
        assertEquals("海派火锅", shop.getStringExtra("title"));
    }

    @Test
    public void articleThemeAndRetryAfterAFailure() throws Exception {
        ThemeArticleActivity activity = open(ThemeArticleActivity.class, theme(ThemeArticleActivity.class, "主题", "2"));
        final WebView page = (WebView) activity.findViewById(R.id.tv_content);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(page).getLastLoadDataWithBaseURL() != null;
            }
        });
        assertEquals("骑行安全须知", title(activity));
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<p>骑行前请检查刹车和车铃；不在机动车道骑行；还车请停放在白线内。</p>"));

        failing("/api/index/adcontent");
        final ThemeArticleActivity retried = open(ThemeArticleActivity.class, theme(ThemeArticleActivity.class, "主题", "1"));
        // As with the shop list, the WebView is captured before the error page, so the retry is
        // checked to restore this same view.
        final WebView other = ReflectionHelpers.getField(retried, "tv_content");
        waitForErrorView(retried);
        restartServer();
        retried.findViewById(R.id.error_refresh).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return title(retried).equals("新店开业指南") && retried.findViewById(R.id.tv_content) == other;
            }
        });

        // An unknown article id gives a toast, and the error page with its retry button stays on
        // screen.
        final ThemeArticleActivity unknown = open(ThemeArticleActivity.class, theme(ThemeArticleActivity.class, "主题", "99"));
        waitForToast("该文章不存在");
        assertTrue(unknown.findViewById(R.id.error_refresh) != null);
    }

    @Test
    public void activityThemeShowsItsTitle() {
        // This screen takes only a "title" extra and shows it after the prefix "活动主题：".
        MerchantActivity activity = open(MerchantActivity.class,
                new Intent(app, MerchantActivity.class).putExtra("title", "夏日美食节"));
        assertEquals("活动主题：夏日美食节", title(activity));
    }
}
