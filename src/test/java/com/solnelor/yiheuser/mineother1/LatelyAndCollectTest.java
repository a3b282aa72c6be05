/*
 * Drives the recently viewed and favourites screens against the stub server. Each test logs in its
 * own phone number, seeds the user's browsed or collects list, opens the activity and waits for
 * the GridView adapter to reach a count. Paging uses loadMore, which waits out the previous footer
 * before pulling up. A page holds eight goods, so nine seeded ids give 8 rows and then 9. Both
 * lists show the newest id first, so the last id added is row 0. removeFavourite and
 * assertOpensGoods act on rows drawn by the adapter, and removals are checked both on screen and
 * in the server's collects list.
 */
package com.solnelor.yiheuser.mineother1;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.homepage.activity.MerchandiseDetailsActivity;
import com.solnelor.yiheuser.mine.activity.other.LatelyActivity;
import com.solnelor.yiheuser.mine.activity.other.MyCollectActivity;
import com.solnelor.yiheuser.stub.server.Users;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 17, 18, 19: recently viewed goods, favourites and removing a favourite. */
public class LatelyAndCollectTest extends MineOtherTest {

    /**
     * Clicks the row at position, passing the position as the item id as well. It then checks that
     * the next started activity is the goods detail screen and that it carries goodsId as its
     * goods_id extra.
     */
    private static void assertOpensGoods(android.app.Activity a, GridView grid, int position, String goodsId) {
        grid.performItemClick(row(grid, position), position, position);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MerchandiseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(goodsId, next.getStringExtra("goods_id"));
    }

    /** Removes the favourite shown in row i, confirming the question. */
    private static void removeFavourite(GridView grid, int i) throws Exception {
        // The row is a fresh view from the adapter's getView, so its remove button carries
        // whatever click listener the adapter binds there.
        TextView remove = (TextView) row(grid, i).findViewById(R.id.m_duihuan);
        assertEquals("取消收藏", remove.getText().toString());
        // Clears the recorded toasts before clicking, so the wait below cannot be satisfied by the
        // answer to an earlier removal in the same test.
        ShadowToast.reset();
        remove.performClick();
        // The remove click shows a confirm question instead of removing at once, and the latest
        // dialog is that question.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要取消收藏吗？", text(confirm.findViewById(R.id.ui_alert_message), -1));
        // Pressing the right-hand button confirms, and the success toast then shows that the
        // removal went through.
        SettingsTest.clickRight(confirm);
        waitForToast("取消成功");
    }

    @Test
    public void recentlyViewedGoodsAreListedNewestFirst() throws Exception {
        // With ids 1 to 9 browsed, the first page shows eight goods, newest first, so id 1 is left
        // for the second page.
        Users.User u = login("13800000091");
        u.browsed.addAll(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9));
        LatelyActivity activity = open(LatelyActivity.class);
        GridView grid = (GridView) activity.findViewById(R.id.m_gridview);
        waitCount(grid, 8);
        assertEquals("最近浏览", text(activity, R.id.m_title));
        View first = row(grid, 0);
        assertEquals("坚果礼盒", text(first, R.id.merchandise_name));
        assertEquals("￥88.00", text(first, R.id.m_merchandise_price));
        assertEquals("原价：￥108.00", text(first, R.id.m_merchandise_market_price));
        // The original price must be drawn struck through, so the strike-thru bit has to be set in
        // the paint flags.
        assertTrue((((TextView) first.findViewById(R.id.m_merchandise_market_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        BGARefreshLayout refresh = (BGARefreshLayout) activity.findViewById(R.id.m_refresh);
        // Pulling up loads the ninth good, which lands at position 8. It is id 1, so clicking it
        // must open the details of goods 1.
        loadMore(refresh);
        waitCount(grid, 9);
        assertEquals("水煮鱼", text(row(grid, 8), R.id.merchandise_name));
        assertOpensGoods(activity, grid, 8, "1");
    }

    @Test
    public void noRecentGoodsShowsTheEmptyView() throws Exception {
        // Nothing is browsed, so the empty view takes the grid's place and findViewById no longer
        // finds the grid.
        login("13800000092");
        final LatelyActivity activity = open(LatelyActivity.class);
        waitUntil(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return replaced(activity, R.id.m_gridview);
            }
        });
    }

    @Test
    public void aFailedFirstLoadIsRetriedFromTheErrorView() throws Exception {
        login("13800000096");
        // Every call to the browse endpoint fails, so the first load ends on the error view.
        failing("/api/user/browsegoods");
        final LatelyActivity activity = open(LatelyActivity.class);
        waitForErrorView(activity);
        restartServer();
        // After the restart the same phone is added and logged in again, this time with two
        // browsed goods for the retry to find.
        login("13800000096").browsed.addAll(Arrays.asList(1, 2));
        activity.findViewById(R.id.error_refresh).performClick();
        // The grid is read from the activity's field because findViewById cannot reach it while
        // the error view stands in its place.
        GridView grid = ReflectionHelpers.getField(activity, "mGridview");
        waitCount(grid, 2);
        // isShown proves that the grid is back in the window after the retry, not only that it was
        // filled.
        assertTrue(grid.isShown());
    }

    @Test
    public void favouritesAreListedAndOpened() throws Exception {
        Users.User u = login("13800000093");
        // Collected in the order 10 then 2, so goods 2 is row 0 and goods 10 is row 1, which is
        // the row clicked below.
        u.collects.addAll(Arrays.asList(10, 2));
        MyCollectActivity activity = open(MyCollectActivity.class);
        GridView grid = (GridView) activity.findViewById(R.id.m_gridview);
        waitCount(grid, 2);
        assertEquals("我的收藏", text(activity, R.id.m_title));
        assertEquals("麻婆豆腐", text(row(grid, 0), R.id.merchandise_name));
        assertEquals("￥18.00", text(row(grid, 0), R.id.m_merchandise_market_price));
        assertEquals("抽纸12包", text(row(grid, 1), R.id.merchandise_name));
        assertOpensGoods(activity, grid, 1, "10");
    }

    @Test
    public void removedFavouriteLeavesTheList() throws Exception {
        Users.User u = login("13800000094");
        // Row 0 holds the newer favourite, goods 4. Removing it must leave goods 3 both on screen
        // and in the server list.
        u.collects.addAll(Arrays.asList(3, 4));
        final MyCollectActivity activity = open(MyCollectActivity.class);
        GridView grid = (GridView) activity.findViewById(R.id.m_gridview);
        waitCount(grid, 2);
        removeFavourite(grid, 0);
        waitCount(grid, 1);
        assertEquals("回锅肉", text(row(grid, 0), R.id.merchandise_name));
        assertEquals(Arrays.asList(3), u.collects);

        // Removing the last favourite empties the list, so the empty view then replaces the grid.
        removeFavourite(grid, 0);
        assertTrue(u.collects.isEmpty());
        waitUntil(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return replaced(activity, R.id.m_gridview);
            }
        });
    }

    @Test
    public void removingAfterMorePagesKeepsTheEarlierPages() throws Exception {
        Users.User u = login("13800000095");
        // Nine favourites span two pages. Removing row 0, the newest (goods 9), after the second
        // page has loaded must leave eight rows and drop 9 from the server list.
        u.collects.addAll(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9));
        MyCollectActivity activity = open(MyCollectActivity.class);
        GridView grid = (GridView) activity.findViewById(R.id.m_gridview);
        waitCount(grid, 8);
        loadMore((BGARefreshLayout) activity.findViewById(R.id.m_refresh));
        waitCount(grid, 9);
        removeFavourite(grid, 0);
        waitCount(grid, 8);
        assertEquals("宫保鸡丁", text(row(grid, 3), R.id.merchandise_name));
        assertFalse(u.collects.contains(9));
    }
}
