package com.solnelor.yiheuser.mineother1;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of this package's screen tests: a logged-in user, texts of views and list rows, paging. */
public abstract class MineOtherTest extends AppTest {

    /** A new account, logged in on the phone. */
    static Users.User login(String phone) {
        Users.User u = server.users.add(phone, "123456");
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), u.id);
        return u;
    }

    static String text(Activity a, int id) {
        return text(a.findViewById(id), -1);
    }

    /** The text of the view id inside root (root itself with id -1). */
    static String text(View root, int id) {
        return ((TextView) (id == -1 ? root : root.findViewById(id))).getText().toString();
    }

    /** Row i of a list as its adapter draws it. */
    static View row(AdapterView<?> list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** Row i of a RecyclerView as its adapter draws it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static void waitCount(final RecyclerView list, final int n) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(list) == n;
            }
        });
    }

    static int count(final AdapterView<?> list) {
        Adapter a = list.getAdapter();
        return a == null ? 0 : a.getCount();
    }

    static void waitCount(final AdapterView<?> list, final int n) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(list) == n;
            }
        });
    }

    /** The user pulls up for the next page, once the footer of the last one has closed (2 s after it opened). */
    static void loadMore(BGARefreshLayout layout) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        layout.beginLoadingMore();
    }

    /** True while a case view (error, empty) stands in place of the data view of this id. */
    static boolean replaced(Activity a, int dataViewId) {
        return a.findViewById(dataViewId) == null;
    }

    /** True when a shown TextView under root has this text (e.g. the load-more footer's "没有更多数据"). */
    static boolean showsText(View root, String text) {
        return findText(root, text) != null;
    }

    /** The first view under root showing this text, or null. */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = findText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Waits until the load-more footer says there is no more. */
    static void waitNoMore(final View refreshLayout) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return showsText(refreshLayout, "没有更多数据");
            }
        });
    }
}
