/*
 * Exercises TestActivity. Values written through UserInfoUtils are shown when m_give_date is
 * clicked. m_city_date asks for a location fix, and the test waits until the city line changes.
 * m_clean empties the fields. Each check compares a TextView's whole text, label included, so
 * label and punctuation changes break it.
 */
package com.solnelor.yiheuser.ahpublic;

import android.app.Application;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.activity.TestActivity;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** The debugging screen (nothing in the app opens it): the stored location, a fresh fix, and clearing. */
public class DebugScreenTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(TestActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStoredAndTheLocatedPlaceAndClears() throws Exception {
        UserInfoUtils.setLNG(app, "116.404");
        UserInfoUtils.setLAT(app, "39.915");
        UserInfoUtils.setUserCityId(app, "1");
        UserInfoUtils.setUserCity(app, "北京");
        final TestActivity screen = open(TestActivity.class);
        screen.findViewById(R.id.m_give_date).performClick();
        assertEquals("经度：116.404", text(screen, R.id.m_longitude));
        assertEquals("纬度：39.915", text(screen, R.id.m_latitude));
        assertEquals("城市ID:1", text(screen, R.id.m_city_id));
        assertEquals("用户所在城市：北京", text(screen, R.id.m_city));

        screen.findViewById(R.id.m_city_date).performClick();
        // The fix arrives on the main looper, which waitUntil drains. The located city and
        // longitude differ from those stored above, showing the screen took them from the fix and
        // not from storage.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(screen, R.id.m_city).equals("用户所在城市：上海");
            }
        });
        assertEquals("经度：121.4737", text(screen, R.id.m_longitude));
        // After a fix the city id line shows " ***" rather than a number, and the test pins that
        // exact text.
        assertEquals("城市ID: ***", text(screen, R.id.m_city_id));

        screen.findViewById(R.id.m_clean).performClick();
        // Clearing keeps each label and empties only the value after it.
        assertEquals("经度：", text(screen, R.id.m_longitude));
        assertEquals("用户所在城市：", text(screen, R.id.m_city));
    }
}
