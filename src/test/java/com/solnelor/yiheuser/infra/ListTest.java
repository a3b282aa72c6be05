/*
 * Checks the pages that stand in for a list and the list paging. IntegralActivity shows an error
 * page when no user is logged in, then a loading page and its list after retry. SelectTwoActivity
 * swaps between the empty page and its list on resume, following the stored city id.
 * FinitudeShopActivity loads pages of 8 until a shorter page arrives, and keeps a single banner
 * header across refreshes. reply() and waitFor() pace each user action with the loading dialog and
 * the main looper.
 */
package com.solnelor.yiheuser.infra;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solnelor.errorpage.R;
import com.solnelor.recycleviewmodule.familiar.FamiliarRecyclerView;
import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.homepage.activity.FinitudeShopActivity;
import com.solnelor.yiheuser.homepage.activity.SelectTwoActivity;
import com.solnelor.yiheuser.mine.activity.other.IntegralActivity;
import com.solnelor.yiheuser.stub.server.MineEndpoints;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.Callable;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J12 loading / empty / error-with-retry pages in place of a list, J13 pull to refresh and load more (pages of 8,
 * a shorter page is the last), and a header list that takes its banner header out and back on every reply.
 */
public class ListTest extends AppTest {

    /** Does what the user does, then waits until the reply it sent (shown with a loading dialog) is handled. */
    private static void reply(Runnable action) throws Exception {
        // reply() compares the latest dialog before and after the action to prove the action sent
        // a request. It then waits for that dialog to close and idles the looper so the rows can
        // be laid out.
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        final Dialog loading = ShadowDialog.getLatestDialog();
        // If the action sent no request, no new loading dialog appears and this check fails
        // instead of waiting.
        assertTrue(loading != before);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !loading.isShowing();
            }
        });
        // lets the list lay out its rows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void waitFor(final Activity activity, final int id) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(id) != null;
            }
        });
    }

    @Test
    public void errorPageRetriesAndEmptyPageGivesWayToData() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class).putExtra("type", 1);
        final IntegralActivity points = open(IntegralActivity.class, intent);
        // No user id is stored yet, so the reply asks the user to log in and the error page
        // replaces the points list.
        waitForToast("请先登录");
        waitFor(points, R.id.error_tips_show);
        assertNull(points.findViewById(com.solnelor.yiheuser.R.id.m_bgfresh));

        // The new user gets one points record of 20 for signing in. Storing that user's id logs
        // them in, so the retry shows the loading page and then a list of 1 row.
        MineEndpoints.current.jifen(server.users.add("13800000061", "123456"), "签到", 20);
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), server.users.byPhone("13800000061").id);
        points.findViewById(R.id.error_refresh).performClick();
        assertNotNull(points.findViewById(R.id.loading_tips_show));
        waitFor(points, com.solnelor.yiheuser.R.id.m_bgfresh);
        assertNull(points.findViewById(R.id.loading_tips_show));
        assertEquals(1, ((ListView) points.findViewById(com.solnelor.yiheuser.R.id.m_jifen_details)).getAdapter().getCount());

        // a city without chosen shops shows the empty page; one with shops shows the list again
        UserInfoUtils.setUserCityId(RuntimeEnvironment.getApplication(), "3");
        ActivityController<SelectTwoActivity> controller = Robolectric.buildActivity(SelectTwoActivity.class).setup();
        SelectTwoActivity shops = controller.get();
        waitFor(shops, R.id.empty_tips_show);
        assertNull(shops.findViewById(com.solnelor.yiheuser.R.id.m_refresh));
        UserInfoUtils.setUserCityId(RuntimeEnvironment.getApplication(), "1");
        controller.pause().resume();
        waitFor(shops, com.solnelor.yiheuser.R.id.m_refresh);
        assertNull(shops.findViewById(R.id.empty_tips_show));
    }

    @Test
    public void pagesLoadUntilAShortOneAndRefreshKeepsOneHeader() throws Exception {
        UserInfoUtils.setUserCityId(RuntimeEnvironment.getApplication(), "1");
        final FinitudeShopActivity activity = open(FinitudeShopActivity.class);
        final FamiliarRecyclerView list = (FamiliarRecyclerView) activity.findViewById(com.solnelor.yiheuser.R.id.m_recyclerview);
        final BGARefreshLayout refresh = (BGARefreshLayout) activity.findViewById(com.solnelor.yiheuser.R.id.m_refresh);
        // The load-more footer's text and the banner header are private fields, so they are read
        // by reflection.
        TextView footer = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "mDefineBAGLoadView"), "mFooterStatusTv");
        View header = ReflectionHelpers.getField(activity, "mTopView");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The adapter counts the header row as well: 1 header plus the first page of 8.
        assertEquals(1 + 8, list.getAdapter().getItemCount());

        reply(new Runnable() {
            @Override
            public void run() {
                refresh.beginLoadingMore();
            }
        });
        // The second page brings 3 rows, 8 + 3 = 11. Because 3 is fewer than 8, no further page is
        // asked for.
        assertEquals(1 + 11, list.getAdapter().getItemCount());
        // the load-more footer closes two seconds after it opened
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Called without reply() because no request is sent after the short page. Only the
        // footer's no-more-data text changes.
        refresh.beginLoadingMore();
        assertEquals("没有更多数据", footer.getText().toString());
        assertEquals(1 + 11, list.getAdapter().getItemCount());

        // The refresh runs twice to show that the header is taken out and put back each time,
        // never added twice.
        for (int i = 0; i < 2; i++) {
            reply(new Runnable() {
                @Override
                public void run() {
                    refresh.beginRefreshing();
                }
            });
            assertEquals(1, list.getHeaderViewsCount());
            assertEquals(1 + 8, list.getAdapter().getItemCount());
            // back at the top of the list, the header row shows the header
            list.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The header sits inside the list's header row, which makes the list its grandparent.
            assertSame(list, header.getParent().getParent());
            assertTrue(header.isAttachedToWindow());
            // the refresh ends after two seconds
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
    }
}
