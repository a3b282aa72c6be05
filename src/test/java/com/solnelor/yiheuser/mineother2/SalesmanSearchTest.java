/*
 * Exercises the salesman search screen on its own, opened with a fixed list of names. An empty
 * search is refused, and a search narrows the list to names containing the typed part. Cancel
 * clears the box and restores the whole list. Tapping a row finishes with RESULT_OK, the row's
 * position as yewuyuanId and its name.
 */
package com.solnelor.yiheuser.mineother2;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.activity.other.SearchYewuyuanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static com.solnelor.yiheuser.mineother2.TicketOrders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 33: the salesman picker, started for a result by the join form with the district's salesmen after
 * "非业务员". (A pick from a filtered list is followed through to the application in JoinUsTest.)
 */
public class SalesmanSearchTest extends AppTest {

    @Test
    public void anEmptySearchIsRefusedAndCancelShowsEveryoneAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchYewuyuanActivity.class);
        // List order sets the ids: position 1, 张伟, comes back as yewuyuanId 1.
        intent.putExtra("list", new ArrayList<>(Arrays.asList("非业务员", "张伟", "李娜")));
        SearchYewuyuanActivity activity = open(SearchYewuyuanActivity.class, intent);
        EditText seek = (EditText) activity.findViewById(R.id.m_seek);
        final ListView list = (ListView) activity.findViewById(R.id.m_list_view);
        assertEquals(3, list.getAdapter().getCount());

        // Enter on an empty box shows a toast and leaves the list as it was.
        seek.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        seek.setText("王");
        seek.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // 王 matches none of the names, and 张 matches only 张伟.
        assertEquals(0, list.getAdapter().getCount());
        seek.setText("张");
        seek.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(1, list.getAdapter().getCount());
        activity.findViewById(R.id.m_cancle).performClick();
        assertEquals("", seek.getText().toString());
        assertEquals(3, list.getAdapter().getCount());

        // Adapter counts change at once, but row views exist only after layout, so the test waits
        // for three children before reading and clicking row 1.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == 3;
            }
        });
        assertEquals("张伟", text(list.getChildAt(1), R.id.text1));
        list.getChildAt(1).findViewById(R.id.text1).performClick();
        // Tapping the row both sets the result and finishes the screen.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("yewuyuanId", -1));
        assertEquals("张伟", shadowOf(activity).getResultIntent().getStringExtra("yewuyuanName"));
    }
}
