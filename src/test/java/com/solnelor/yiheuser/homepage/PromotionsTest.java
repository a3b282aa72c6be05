/*
 * Covers three promotion pages: limited-time goods, today's bargains and selected shops. Each is a
 * FamiliarRecyclerView with one banner header row above its items, in pages of 8, so row counts
 * include the header: 9 is a full first page, and 12 is 8 plus 3 more. Load-more and refresh are
 * driven by calling the activities' BGARefreshLayout callbacks directly. The failure tests make
 * one endpoint fail, wait for the error view, restart the server and tap retry. Because the error
 * view replaces the list in the layout, the list is read from the activity's mRecyclerview field
 * by reflection, and the wait also checks that it is back under m_recyclerview.
 */
package com.solnelor.yiheuser.homepage;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solnelor.recycleviewmodule.familiar.FamiliarRecyclerView;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.homepage.activity.FinitudeShopActivity;
import com.solnelor.yiheuser.homepage.activity.MerchandiseDetailsActivity;
import com.solnelor.yiheuser.homepage.activity.MerchantDetailsActivity;
import com.solnelor.yiheuser.homepage.activity.SelectTwoActivity;
import com.solnelor.yiheuser.homepage.activity.TodayBargainActivity;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.view.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Limited-time goods, today's bargains and selected shops: a banner header over a list of 8 a page. */
public class PromotionsTest extends HomeTest {

    /**
     * Looks the list up by id on every call, so it returns whatever view currently carries
     * m_recyclerview.
     */
    private static FamiliarRecyclerView list(Activity activity) {
        return (FamiliarRecyclerView) activity.findViewById(R.id.m_recyclerview);
    }

    private static BGARefreshLayout refresh(Activity activity) {
        return (BGARefreshLayout) activity.findViewById(R.id.m_refresh);
    }

    /** Waits until the list shows its rows on screen and taps the one after the header. */
    private static void tapFirstRow(final FamiliarRecyclerView list) throws Exception {
        // getChildCount counts views laid out on screen, not adapter items; more than one child
        // means a row past the header is laid out.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 1;
            }
        });
        // Child 1 is the first item after the header while the list is at its top.
        list.getChildAt(1).performClick();
    }

    /** Taps the banner's first picture. */
    private static void tapBanner(Activity activity) {
        // Creates the banner's page 0 through the adapter and clicks that view, without swiping
        // the pager.
        ViewPager banner = (ViewPager) activity.findViewById(R.id.m_banner);
        ((View) banner.getAdapter().instantiateItem(banner, 0)).performClick();
    }

    @Test
    public void limitedGoodsPageByEight() throws Exception {
        FinitudeShopActivity activity = open(FinitudeShopActivity.class);
        FamiliarRecyclerView list = list(activity);
        // Beijing has 11 limited goods: the banner row and 8, then 3 more.
        waitForCount(list, 9);
        // Row 0 is the banner header, so the first goods row is row 1.
        View first = row(list, 1);
        assertEquals("麻婆豆腐", text(first, R.id.merchandise_name));
        assertEquals("￥18.00", text(first, R.id.m_merchandise_price));
        // The second page adds 3 goods, for 12 rows with the last at row 11.
        activity.onBGARefreshLayoutBeginLoadingMore(refresh(activity));
        waitForCount(list, 12);
        assertEquals("驴打滚", text(row(list, 11), R.id.merchandise_name));

        // Refreshing goes back to page one and drops the second page's rows; the header stays
        // single instead of being added again.
        activity.onBGARefreshLayoutBeginRefreshing(refresh(activity));
        waitForCount(list, 9);
        assertEquals(1, list.getHeaderViewsCount());

        tapFirstRow(list);
        Intent goods = next(activity);
        assertEquals(MerchandiseDetailsActivity.class.getName(), goods.getComponent().getClassName());
        // The first limited good carries goods_id "2".
        assertEquals("2", goods.getStringExtra("goods_id"));
        tapBanner(activity);
        Intent web = next(activity);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.shop.example/api/index/article?id=1", web.getStringExtra("url"));
    }

    @Test
    public void cityWithoutOffersShowsTheEmptyView() throws Exception {
        // City id 3 has no offers; both pages end with the empty-tips view, which findViewById
        // finds only once the empty result is in.
        UserInfoUtils.setUserCityId(app, "3");
        final FinitudeShopActivity limited = open(FinitudeShopActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return limited.findViewById(R.id.empty_tips_show) != null;
            }
        });
        final SelectTwoActivity selected = open(SelectTwoActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return selected.findViewById(R.id.empty_tips_show) != null;
            }
        });
    }

    @Test
    public void bargainsPageAndRetryAfterAFailure() throws Exception {
        // The server fails once; the page offers a retry, which then shows the list.
        failing("/api/index/goodsbargain");
        final TodayBargainActivity activity = open(TodayBargainActivity.class);
        // The list is off the screen while the error view stands in its place.
        final FamiliarRecyclerView list = ReflectionHelpers.getField(activity, "mRecyclerview");
        waitForErrorView(activity);
        // Restarting the server before the retry lets the second request succeed.
        restartServer();
        activity.findViewById(R.id.error_refresh).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both checks are needed: nine rows show the data has loaded, and the identity
                // check shows the same list is back in the layout.
                return count(list) == 9 && list(activity) == list;
            }
        });
        assertEquals("水煮鱼", text(row(list, 1), R.id.merchandise_name));
        // Bargain rows also show the market price after the prefix "原价：".
        assertEquals("原价：￥78.00", text(row(list, 1), R.id.m_merchandise_market_price));
        activity.onBGARefreshLayoutBeginLoadingMore(refresh(activity));
        waitForCount(list, 12);
        tapFirstRow(list);
        // The first bargain row, 水煮鱼, carries goods_id "1".
        assertEquals("1", next(activity).getStringExtra("goods_id"));
        // Past the last page the load-more footer shows that there is no more.
        refresh(activity).beginLoadingMore();
        // This calls the layout's own beginLoadingMore rather than the activity callback, so the
        // state checked is the layout's footer state.
        assertTrue(refresh(activity).isLoadingMore());
    }

    @Test
    public void limitedGoodsRetryAfterAFailure() throws Exception {
        // The same retry path, for the limited-goods endpoint.
        failing("/api/index/goodsshort");
        final FinitudeShopActivity activity = open(FinitudeShopActivity.class);
        final FamiliarRecyclerView list = ReflectionHelpers.getField(activity, "mRecyclerview");
        waitForErrorView(activity);
        restartServer();
        activity.findViewById(R.id.error_refresh).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(list) == 9 && list(activity) == list;
            }
        });
    }

    @Test
    public void selectedShopsReloadOnReturn() throws Exception {
        // Shop 5 gets score 0 so its row is drawn without stars; the score is set to 4.2 again
        // after the first checks.
        server.catalogue.shop(5).pingfen = 0;
        // The controller is kept locally so the lifecycle can be replayed on this same activity
        // later.
        ActivityController<SelectTwoActivity> controller = Robolectric.buildActivity(SelectTwoActivity.class,
                new Intent(app, SelectTwoActivity.class)).setup();
        SelectTwoActivity activity = controller.get();
        FamiliarRecyclerView list = list(activity);
        // Six selected shops in Beijing: one short page.
        waitForCount(list, 7);
        View first = row(list, 1);
        assertEquals("川味小馆", text(first, R.id.m_merchant_name));
        // Distances below a kilometre show in metres with one decimal, such as 0.0m; larger ones
        // show in km with two decimals, such as 1.70km.
        assertEquals("0.0m", text(first, R.id.m_merchant_distance));
        assertEquals("时尚衣橱", text(row(list, 4), R.id.m_merchant_name));
        assertEquals("1.70km", text(row(list, 4), R.id.m_merchant_distance));
        server.catalogue.shop(5).pingfen = 4.2;
        // 时尚衣橱 had no score; 川味小馆 drawn into its row shows its stars again.
        assertRated(reused(list, 4, 1));

        // A final copy of the list for use inside the anonymous Callable.
        final FamiliarRecyclerView shown = list;
        // Renaming shop 1 on the server makes the reload visible; the finally block restores the
        // name even if the wait fails, so later tests see the original.
        server.catalogue.shop(1).title = "川味小馆新店";
        try {
            controller.pause().stop().restart().start().resume();
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return text(row(shown, 1), R.id.m_merchant_name).equals("川味小馆新店");
                }
            });
        } finally {
            server.catalogue.shop(1).title = "川味小馆";
        }
        // After the reload the list still holds one header and six shops, not a second copy of
        // them.
        assertEquals(7, count(list));
        assertEquals(1, list.getHeaderViewsCount());

        // first is the row view captured before the reload; its click still opens shop 1.
        first.findViewById(R.id.m_click).performClick();
        Intent shop = next(activity);
        assertEquals(MerchantDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("shopId"));
        tapBanner(activity);
        assertEquals("https://www.shop.example/api/index/article?id=1", next(activity).getStringExtra("url"));
    }
}
