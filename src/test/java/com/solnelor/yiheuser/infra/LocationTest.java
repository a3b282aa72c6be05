/*
 * Drives the bike map tab of MainActivity and checks which located address ends up stored in the
 * user info. The location answer is steered by two system properties, "stub.location.type" and
 * "stub.location.street", which the test sets before a relocation tap and the @After method clears
 * again. The test first waits for the default address, then sends a failed fix that must leave
 * that address unchanged, and only after the type property is cleared does a tap store the new
 * street.
 */
package com.solnelor.yiheuser.infra;

import android.content.Intent;
import android.os.Looper;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J15: the bike map asks for one location fix and keeps the address of a usable one. */
public class LocationTest extends AppTest {

    /**
     * Runs after every test, so a property still set by a failing assertion cannot reach other
     * tests, which then get the default fix.
     */
    @After
    public void usableFix() {
        System.clearProperty("stub.location.type");
        System.clearProperty("stub.location.street");
    }

    private static MainActivity bikeMap() {
        // The "index" extra of 2 is how this test opens MainActivity on the tab it relies on for
        // the map.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 2);
        return open(MainActivity.class, intent);
    }

    @Test
    public void usableFixIsKeptAndAFailedOneIsNot() throws Exception {
        MainActivity main = bikeMap();
        // The first fix arrives asynchronously, so the test polls until its address is stored
        // rather than asserting at once.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "中国上海市黄浦区人民大道".equals(UserInfoUtils.getAddress(RuntimeEnvironment.getApplication()));
            }
        });

        // a failed fix (no position) changes nothing; a later usable one is kept
        System.setProperty("stub.location.type", "167");
        System.setProperty("stub.location.street", "南京东路");
        main.findViewById(R.id.m_map_trip).performClick();
        // Idling the main looper delivers the failed fix before the assertion, so the unchanged
        // address proves it was ignored and not just still pending.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("中国上海市黄浦区人民大道", UserInfoUtils.getAddress(RuntimeEnvironment.getApplication()));
        // The street property stays set, so the next tap reports 南京东路 as a usable fix.
        System.clearProperty("stub.location.type");
        main.findViewById(R.id.m_map_trip).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "中国上海市黄浦区南京东路".equals(UserInfoUtils.getAddress(RuntimeEnvironment.getApplication()));
            }
        });
    }
}
