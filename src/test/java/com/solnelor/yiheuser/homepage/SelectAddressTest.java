/*
 * Drives the address picker for a user whose city is set to 上海, with location permissions granted
 * before each test. keywordPagesAndPick types a keyword, loads the results page by page, narrows
 * them with a second keyword and taps the first row. It then checks the saved address and
 * coordinates, the string posted on the EventBus and that the screen closes. The second test
 * covers a blank keyword and an unknown one. The static picked address and the bus registration
 * are undone after every test, so neither leaks into the next.
 */
package com.solnelor.yiheuser.homepage;

import android.Manifest;
import android.view.View;
import android.widget.EditText;

import com.solnelor.recycleviewmodule.familiar.FamiliarRecyclerView;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.homepage.activity.SelectAddressActivity;
import com.solnelor.yiheuser.utils.UserInfoSaveUtils;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking an address by keyword among the places of the user's city (Shanghai here), 20 a page. */
public class SelectAddressTest extends HomeTest {

    /**
     * Reuses the receiver from SelectCityTest, which records each String posted on the default
     * EventBus while it is registered.
     */
    private final SelectCityTest.Events events = new SelectCityTest.Events();

    @Before
    public void shanghai() {
        UserInfoUtils.setUserCity(app, "上海");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void reset() {
        // The default EventBus and mSab are static and outlive the test. Left in place, a later
        // test would see this test's receiver and picked address.
        EventBus.getDefault().unregister(events);
        SelectAddressActivity.mSab = null;
    }

    @Test
    public void keywordPagesAndPick() throws Exception {
        EventBus.getDefault().register(events);
        SelectAddressActivity activity = open(SelectAddressActivity.class);
        assertEquals("上海", text(activity.getWindow().getDecorView(), R.id.m_city));
        final FamiliarRecyclerView list = (FamiliarRecyclerView) activity.findViewById(R.id.m_merhcant_list);
        // Every place of Shanghai lies in a district ("区"): 26 places, a full page of 20 and then 6.
        ((EditText) activity.findViewById(R.id.m_seek)).setText("区");
        waitForCount(list, 20);
        // Calls the load-more callback directly instead of dragging the list. The expected 26 is
        // the first page of 20 plus a second page of 6.
        activity.onBGARefreshLayoutBeginLoadingMore((BGARefreshLayout) activity.findViewById(R.id.m_refresh));
        waitForCount(list, 26);

        ((EditText) activity.findViewById(R.id.m_seek)).setText("人民大道");
        waitForCount(list, 2);
        View first = row(list, 0);
        assertEquals("人民广场", text(first, R.id.m_name));
        assertEquals("黄浦区人民大道120号", text(first, R.id.m_address));
        // Clicking needs a child that is laid out in the list, not just a row built for reading,
        // so the test waits until the list has children.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });
        list.getChildAt(0).performClick();
        assertNotNull(SelectAddressActivity.mSab);
        assertEquals("黄浦区人民大道120号", UserInfoUtils.getCurrentAddress(app));
        assertEquals("31.2317", UserInfoSaveUtils.getLat());
        assertEquals("121.476", UserInfoSaveUtils.getLng());
        // A single post from the picker gives a one-element list, so the toString is
        // "[SelectAddressActivity]".
        assertEquals("[SelectAddressActivity]", events.seen.toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankOrUnknownKeywordShowsNoResult() throws Exception {
        SelectAddressActivity activity = open(SelectAddressActivity.class);
        FamiliarRecyclerView list = (FamiliarRecyclerView) activity.findViewById(R.id.m_merhcant_list);
        EditText seek = (EditText) activity.findViewById(R.id.m_seek);
        seek.setText("外滩");
        waitForCount(list, 1);
        // A whitespace-only keyword empties the list and toasts at once, with no wait. An unknown
        // keyword further down is only checked after waiting for its toast.
        seek.setText("  ");
        assertEquals(0, count(list));
        assertEquals("没有结果", ShadowToast.getTextOfLatestToast());

        seek.setText("外滩");
        waitForCount(list, 1);
        // Cleared so that waitForToast can only be satisfied by the toast for the unknown keyword,
        // not the earlier one for the blank keyword.
        ShadowToast.reset();
        seek.setText("火星基地");
        waitForToast("没有结果");
        assertEquals(0, count(list));
    }
}
