/*
 * Drives the launch screen under Robolectric in three cases: a first run with no saved flag, and
 * later runs with and without a saved city. Each test opens StartActivity fresh and reads where it
 * sends the user from the next started intent. isFinishing confirms that the launch screen closes
 * itself. The later-run tests seed UserInfoUtils before opening, since StartActivity decides from
 * those saved values.
 */
package com.solnelor.yiheuser.ahpublic;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.activity.StartActivity;
import com.solnelor.yiheuser.ahpublic.fragment.GuideFragment;
import com.solnelor.yiheuser.ahpublic.fragment.HomePagerFragment;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.homepage.activity.SelectCityActivity;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.YesOrNoLoadingOnstart;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launch screen: the first-run guide and the routing of later runs. */
public class StartTest extends AppTest {

    /**
     * Passed to every UserInfoUtils call, so the tests seed and read the same saved values the
     * screens use.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunShowsThreeGuidePagesAndTheLastOpensCityChoice() {
        StartActivity start = open(StartActivity.class);
        ViewPager pager = (ViewPager) start.findViewById(R.id.vpGuidePager);
        assertEquals(3, pager.getAdapter().getCount());
        // Opening the guide marks the first run as done, so the flag reads "1" afterwards; the
        // later-run tests seed this same value to skip the guide.
        assertEquals("1", UserInfoUtils.getFrist(app));
        assertFalse(start.isFinishing());

        int[] images = {R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3};
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
            // Running the queued main-thread work lets the pager attach the page's fragment before
            // its view is read below.
            shadowOf(getMainLooper()).idle();
            View view = ((GuideFragment) pager.getAdapter().instantiateItem(pager, page)).getView();
            ImageView image = (ImageView) view.findViewById(R.id.ivGuideImage);
            assertEquals(images[page], shadowOf(image.getDrawable()).getCreatedFromResId());
            // Only the third page, index 2, shows the join button; pages 0 and 1 keep it GONE.
            assertEquals(page == 2 ? View.VISIBLE : View.GONE, view.findViewById(R.id.btnGuideJoin).getVisibility());
        }

        View join = ((GuideFragment) pager.getAdapter().instantiateItem(pager, 2)).getView().findViewById(R.id.btnGuideJoin);
        join.performClick();
        assertEquals(SelectCityActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void laterRunWithACityOpensTheHomeTab() {
        UserInfoUtils.saveFrist(app, "1");
        UserInfoUtils.setUserCityId(app, "1");
        UserInfoUtils.setUserCity(app, "北京");
        // Set to 4 beforehand, so the 0 asserted after MainActivity opens shows that the main
        // screen reset it, not that it was already 0.
        YesOrNoLoadingOnstart.INDEX_ID = 4;
        StartActivity start = open(StartActivity.class);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        // Opening MainActivity with the very intent StartActivity fired checks the tab it really
        // lands on.
        MainActivity main = open(MainActivity.class, next);
        assertTrue(Screens.fragment(main, HomePagerFragment.class).isVisible());
        assertEquals(0, YesOrNoLoadingOnstart.INDEX_ID);
    }

    @Test
    public void laterRunWithoutACityOpensCityChoice() {
        UserInfoUtils.saveFrist(app, "1");
        StartActivity start = open(StartActivity.class);
        assertEquals(SelectCityActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
