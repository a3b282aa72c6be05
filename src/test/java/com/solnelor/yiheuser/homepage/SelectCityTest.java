/*
 * Drives the city picker, whose list shows a header row at position 0 followed by the cities in
 * letter order. openLoaded waits for all 7 rows before each test touches the list. The tests tap a
 * city row, a hot city and the located city, refuse a located city that is not served, and jump
 * through the letter bar. Each path that accepts a city saves both its name and its id. Events is
 * shared with SelectAddressTest and is unregistered after each test, together with the property
 * that sets the located city.
 */
package com.solnelor.yiheuser.homepage;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.homepage.activity.SelectCityActivity;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.view.MyLetterListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the city: the A-Z list (header row first), hot cities, the located city and the letter bar. */
public class SelectCityTest extends HomeTest {

    /** Receives the EventBus strings the screens post. */
    public static class Events {
        /**
         * Posts are appended in arrival order. The tests compare its toString with a one-element
         * list such as "[SelectCityActivity]".
         */
        public final List<String> seen = new ArrayList<>();

        /**
         * greenrobot EventBus 2.x delivers to public methods named onEvent by their parameter
         * type, so this receives every String posted while the object is registered.
         */
        public void onEvent(String s) {
            seen.add(s);
        }
    }

    private final Events events = new Events();

    @Before
    public void permissions() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void reset() {
        EventBus.getDefault().unregister(events);
        // The located city defaults to 上海 unless this property is set, so it is cleared to keep
        // the 武汉 case out of later tests.
        System.clearProperty("stub.location.city");
    }

    private SelectCityActivity openLoaded() throws Exception {
        SelectCityActivity activity = open(SelectCityActivity.class);
        // The count of 7 is the header row plus six cities; row indexes in the tests count the
        // header as 0.
        waitForCount((ListView) activity.findViewById(R.id.m_city_list), 7);
        return activity;
    }

    @Test
    public void tappedCityIsSaved() throws Exception {
        // An address is stored first so the test can show that picking a city clears it to "".
        UserInfoUtils.setCurrentAddress(app, "王府井大街10号");
        EventBus.getDefault().register(events);
        SelectCityActivity activity = openLoaded();
        assertEquals("当前：北京", text(activity, R.id.m_current_city));
        ListView list = (ListView) activity.findViewById(R.id.m_city_list);
        View hangzhou = row(list, 3);
        assertEquals("杭州", text(hangzhou, R.id.m_city));
        assertEquals("H", text(hangzhou, R.id.m_letter));
        assertEquals(View.GONE, row(list, 6).findViewById(R.id.m_letter).getVisibility());

        hangzhou.findViewById(R.id.m_city).performClick();
        assertEquals("杭州", UserInfoUtils.getUserCity(app));
        assertEquals("4", UserInfoUtils.getUserCityId(app));
        assertEquals("", UserInfoUtils.getCurrentAddress(app));
        assertEquals("[SelectCityActivity]", events.seen.toString());
        assertEquals("当前选择城市：杭州", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static String text(SelectCityActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void hotAndLocatedCities() throws Exception {
        SelectCityActivity activity = openLoaded();
        // The header row is built straight from the adapter. The located city fills in later,
        // after location arrives, so its text is polled rather than read at once.
        final TextView located = (TextView) ((ListView) activity.findViewById(R.id.m_city_list)).getAdapter()
                .getView(0, null, null).findViewById(R.id.m_location);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return located.getText().toString().equals("上海");
            }
        });
        // The same location result that names the city also stores its latitude and longitude.
        assertEquals("31.2304", UserInfoUtils.getLAT(app));
        assertEquals("121.4737", UserInfoUtils.getLNG(app));

        GridView hot = (GridView) located.getRootView().findViewById(R.id.m_hot_city);
        assertEquals(3, count(hot));
        // Tapping the first hot city saves 北京 with id 1. Tapping the located city afterwards
        // overwrites this with 上海 and id 2, so each path writes both the name and the id.
        row(hot, 0).findViewById(R.id.m_hot_city).performClick();
        assertEquals("北京", UserInfoUtils.getUserCity(app));
        assertEquals("1", UserInfoUtils.getUserCityId(app));

        located.performClick();
        assertEquals("上海", UserInfoUtils.getUserCity(app));
        assertEquals("2", UserInfoUtils.getUserCityId(app));
    }

    @Test
    public void locatedCityNotOpenIsRefused() throws Exception {
        // The located name is shown without its trailing "市", which is why the wait below looks
        // for "武汉".
        System.setProperty("stub.location.city", "武汉市");
        SelectCityActivity activity = openLoaded();
        final TextView located = (TextView) ((ListView) activity.findViewById(R.id.m_city_list)).getAdapter()
                .getView(0, null, null).findViewById(R.id.m_location);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return located.getText().toString().equals("武汉");
            }
        });
        located.performClick();
        assertEquals("当前城市没有开通，请重新选择", ShadowToast.getTextOfLatestToast());
        // After the refusal, the saved city keeps its earlier value of 北京 and no new screen is
        // started.
        assertEquals("北京", UserInfoUtils.getUserCity(app));
        assertEquals(null, next(activity));
    }

    @Test
    public void letterBarJumpsToItsCities() throws Exception {
        SelectCityActivity activity = openLoaded();
        ListView list = (ListView) activity.findViewById(R.id.m_city_list);
        // The list's rows also hold an m_letter view; the bar is the list's sibling.
        MyLetterListView letters = (MyLetterListView) ((ViewGroup) list.getParent()).getChildAt(1);
        // "S" is the 19th of 26 letters; its first city, 上海, is row 5 of the list (the header is row 0).
        float y = letters.getHeight() * 18.5f / 26;
        long now = SystemClock.uptimeMillis();
        // Both the down and the up events are sent at the same point. The hint still shows "S"
        // after the up event, and the list selection moves to row 5.
        letters.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        letters.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        assertEquals("S", text(activity, R.id.m_hint));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.m_hint).getVisibility());
        assertEquals(5, list.getSelectedItemPosition());

        // The title's return button starts MainActivity and finishes the picker.
        activity.findViewById(R.id.m_title_return).performClick();
        Intent main = next(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
