/*
 * Checks the settings screen SeetingActivity: its title and cache size, clearing the cache and
 * logging out through the app's confirm dialog, and which screen each menu row starts. clickRight
 * presses that dialog's confirm button and is shared with other tests in the package. Started
 * screens are read from the Robolectric shadow's queue of started intents, one
 * getNextStartedActivity call per click.
 */
package com.solnelor.yiheuser.mineother1;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.mine.activity.account.ChagePasswordActivity;
import com.solnelor.yiheuser.mine.activity.account.MyChangePhoneActivity;
import com.solnelor.yiheuser.mine.activity.order.AddAdressActivity;
import com.solnelor.yiheuser.mine.activity.other.AboutActivity;
import com.solnelor.yiheuser.mine.activity.other.AboutSolnelorActivity;
import com.solnelor.yiheuser.mine.activity.other.AdviceActivity;
import com.solnelor.yiheuser.mine.activity.other.IntegraRuleActivity;
import com.solnelor.yiheuser.mine.activity.other.SeetingActivity;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1, 2, 4, 6: the settings menu, clearing the image cache, logging out, and where each row leads. */
public class SettingsTest extends AppTest {

    /**
     * Presses the right-hand button of the app's alert dialog, the one that confirms the question.
     * The removal and update tests call it after reading the message.
     */
    static void clickRight(Dialog dialog) {
        dialog.findViewById(R.id.ui_alert_right).performClick();
    }

    @Test
    public void menuShowsCacheSizeAndClearsIt() throws Exception {
        SeetingActivity activity = open(SeetingActivity.class);
        assertEquals("设置", ((TextView) activity.findViewById(R.id.m_title)).getText().toString());
        // The size reads as digits, a dot, two decimals and then KB or MB, for example 3.25KB.
        assertTrue(((TextView) activity.findViewById(R.id.m_clear_size)).getText().toString().matches("\\d+\\.\\d\\d[KM]B"));

        activity.findViewById(R.id.m_seeting_clean).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要清除缓存吗", ((TextView) dialog.findViewById(R.id.ui_alert_message)).getText().toString());
        clickRight(dialog);
        waitForToast("清除缓存成功");
        // The confirm also closes the dialog.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void logOutClearsTheUserAndOpensMain() throws Exception {
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), server.users.add("13800000011", "123456").id);
        SeetingActivity activity = open(SeetingActivity.class);
        activity.findViewById(R.id.m_exit).performClick();
        clickRight(ShadowDialog.getLatestDialog());
        waitForToast("退出成功");
        // Logging out stores an empty id rather than leaving the old one in place.
        assertEquals("", UserInfoUtils.getId(RuntimeEnvironment.getApplication()));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Main is started plain, with no extras at all.
        assertNull(next.getExtras());
    }

    @Test
    public void rowsOpenTheirScreens() {
        SeetingActivity activity = open(SeetingActivity.class);
        // rows and screens are parallel arrays, so the click on rows[i] must start screens[i].
        // getNextStartedActivity takes one intent off the shadow's queue, so each iteration checks
        // only the start made by its own click.
        int[] rows = {R.id.m_address, R.id.m_update_mobile, R.id.m_update_password, R.id.m_seeting_about,
                R.id.m_seeting_advice, R.id.m_solnelor};
        Class<?>[] screens = {AddAdressActivity.class, MyChangePhoneActivity.class, ChagePasswordActivity.class,
                AboutActivity.class, AdviceActivity.class, AboutSolnelorActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The user agreement row and the deposit row both open a web page screen, told apart by
        // the title and server path extras. For the deposit row only the extras are checked.
        activity.findViewById(R.id.m_user_protacol).performClick();
        Intent protocol = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntegraRuleActivity.class.getName(), protocol.getComponent().getClassName());
        assertEquals("用户协议", protocol.getStringExtra("w_name"));
        assertEquals("/api/index/agreement", protocol.getStringExtra("w_url"));
        activity.findViewById(R.id.m_deposit_desc).performClick();
        Intent deposit = shadowOf(activity).getNextStartedActivity();
        assertEquals("押金说明", deposit.getStringExtra("w_name"));
        assertEquals("/api/index/deposit", deposit.getStringExtra("w_url"));
    }
}
