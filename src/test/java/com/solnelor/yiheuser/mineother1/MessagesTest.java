/*
 * Drives the message list on MyMessageActivity against the stub server. Messages are created with
 * server.users.notify. The activity is built through an ActivityController so that tests can pause
 * and resume it, and counts are awaited on the RecyclerView's adapter. Rows are read through
 * shownRow, which returns the laid-out item view, so clicks reach the listener the adapter set on
 * it. Messages show newest first, an unread one carries a dot, and a resume brings the list back
 * to its first page.
 */
package com.solnelor.yiheuser.mineother1;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.activity.other.MineWebViewActivity;
import com.solnelor.yiheuser.mine.activity.other.MyMessageActivity;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: the message list. */
public class MessagesTest extends MineOtherTest {

    /** The laid-out row of the list showing adapter position i (scrolled to first). */
    private static View shownRow(final RecyclerView list, final int i) throws Exception {
        // Scrolling first lets the RecyclerView lay out the row. Its holder exists only once the
        // row is laid out, so the loop waits for it.
        list.scrollToPosition(i);
        // A one-element array carries the view out of the anonymous Callable, because locals
        // captured by it must stay final.
        final View[] found = new View[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
                found[0] = h == null ? null : h.itemView;
                return found[0] != null;
            }
        });
        return found[0];
    }

    @Test
    public void messagesAreListedAndOpened() throws Exception {
        Users.User u = login("13800000081");
        Users.Message old = server.users.notify(u, "充值成功", "您已成功充值100元。");
        // The older message is marked read on the server, so only the fresh one should carry the
        // unread dot.
        old.read = true;
        Users.Message fresh = server.users.notify(u, "押金缴纳成功", "您已成功缴纳押金99元。");
        // setup runs the activity up to resume. The controller is kept so the test can pause and
        // resume the same activity later.
        ActivityController<MyMessageActivity> controller = Robolectric.buildActivity(MyMessageActivity.class).setup();
        MyMessageActivity activity = controller.get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.m_mine_message_list);
        waitCount(list, 2);
        assertEquals("我的消息", text(activity, R.id.m_title));
        View first = shownRow(list, 0);
        assertEquals("押金缴纳成功", text(first, R.id.item_message_content));
        assertEquals(View.VISIBLE, first.findViewById(R.id.m_Icon_dian).getVisibility());
        // Rows run newest first: row 0 is the unread fresh message with its dot shown, and row 1
        // is the read one with its dot gone.
        assertEquals(View.GONE, shownRow(list, 1).findViewById(R.id.m_Icon_dian).getVisibility());

        shownRow(list, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineWebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(fresh.id), detail.getStringExtra("message_id"));
        // The detail page is told which message to show by the message id, and gets is_show as 0.
        assertEquals("0", detail.getStringExtra("is_show"));

        // The detail page marks the message read; back on the list it has no dot any more.
        MineWebViewActivity page = open(MineWebViewActivity.class, detail);
        AboutAndPagesTest.fetch(AboutAndPagesTest.loadedUrl(page));
        // Pausing and resuming the list screen must bring the dot state up to date. The wait
        // allows for row 0 to be redrawn without its dot.
        controller.pause().resume();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // shownRow waits on its own, so each check finds row 0 laid out before reading its
                // dot.
                return shownRow(list, 0).findViewById(R.id.m_Icon_dian).getVisibility() == View.GONE;
            }
        });
    }

    @Test
    public void comingBackAfterMorePagesShowsTheListFromTheTop() throws Exception {
        Users.User u = login("13800000083");
        // Nine messages numbered 1 to 9 are created. The newest, number 9, heads the list.
        for (int i = 1; i <= 9; i++) {
            server.users.notify(u, "消息" + i, "内容" + i);
        }
        ActivityController<MyMessageActivity> controller = Robolectric.buildActivity(MyMessageActivity.class).setup();
        RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.m_mine_message_list);
        waitCount(list, 8);
        BGARefreshLayout refresh = (BGARefreshLayout) controller.get().findViewById(R.id.m_bgfresh);
        loadMore(refresh);
        waitCount(list, 9);
        // A second pull finds nothing more, and the footer text says so.
        loadMore(refresh);
        waitNoMore(refresh);

        // After a resume the list holds only the first page again, eight rows, with message 9 on
        // top rather than the position reached before.
        controller.pause().resume();
        waitCount(list, 8);
        assertEquals("消息9", text(shownRow(list, 0), R.id.item_message_content));
    }

    @Test
    public void retryAfterAFailedFirstLoadShowsTheMessages() throws Exception {
        // The user exists on the server but no id is stored on the phone. The first load therefore
        // stops with a login toast, and the error view replaces the refresh layout.
        Users.User u = server.users.add("13800000084", "123456");
        server.users.notify(u, "欢迎", "欢迎使用");
        MyMessageActivity activity = open(MyMessageActivity.class);
        RecyclerView list = ReflectionHelpers.getField(activity, "mMineMessageList");
        waitForToast("请先登录");
        assertTrue(replaced(activity, R.id.m_bgfresh));

        // Storing the id and then tapping the error view's refresh button retries the load. The
        // list, read from the field because findViewById misses it while it is replaced, then
        // fills and is shown.
        UserInfoUtils.setId(activity, u.id);
        activity.findViewById(R.id.error_refresh).performClick();
        waitCount(list, 1);
        assertTrue(list.isShown());
    }
}
