package com.solnelor.yiheuser.homepage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared setup of the home-page area's tests: the user is in Beijing (city 1) near Wangfujing. */
public abstract class HomeTest extends AppTest {

    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void beijing() {
        UserInfoUtils.setUserCityId(app, "1");
        UserInfoUtils.setUserCity(app, "北京");
        UserInfoUtils.setLAT(app, "39.9155");
        UserInfoUtils.setLNG(app, "116.4045");
    }

    protected Users.User login() {
        Users.User u = server.users.add("13900000021", "123456");
        UserInfoUtils.setId(app, u.id);
        return u;
    }

    /** Row i of a list or grid as its adapter draws it (header rows count). */
    protected static View row(AdapterView<?> list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    protected static int count(AdapterView<?> list) {
        Adapter a = list.getAdapter();
        return a == null ? 0 : a.getCount();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Row i of a recycler list as its adapter draws it (header rows count). */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView list, int i) {
        RecyclerView.Adapter a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    /** Row `then` drawn into the view of row `first`, as a scrolled list reuses its rows. */
    protected static View reused(AdapterView<?> list, int first, int then) {
        return list.getAdapter().getView(then, row(list, first), list);
    }

    @SuppressWarnings("unchecked")
    protected static View reused(RecyclerView list, int first, int then) {
        RecyclerView.Adapter a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(first));
        a.bindViewHolder(h, first);
        a.bindViewHolder(h, then);
        return h.itemView;
    }

    /** The shop row shows stars, not the no-score text. */
    protected static void assertRated(View row) {
        assertEquals(View.VISIBLE, row.findViewById(R.id.m_merchant_score).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.m_merchant_none).getVisibility());
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Types the text into the field and presses Enter on it. */
    protected static void enter(EditText field, String text) {
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void waitForCount(final AdapterView<?> list, final int n) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(list) == n;
            }
        });
    }

    protected static void waitForCount(final RecyclerView list, final int n) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(list) == n;
            }
        });
    }
}
