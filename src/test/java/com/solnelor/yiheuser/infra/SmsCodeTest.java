/*
 * Covers requesting an SMS code on NoteCodeActivity: a valid number gets a code from the test
 * server, and the button turns into a countdown that the test advances on the paused main looper.
 * The code the server issued for the phone then logs the user in, stores its id and opens
 * MainActivity. Empty and malformed numbers must be refused with a toast, store no code and leave
 * the button enabled.
 */
package com.solnelor.yiheuser.infra;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.activity.NoteCodeActivity;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3: an SMS code is sent to the phone and its button counts down (on the code log-in screen). */
public class SmsCodeTest extends AppTest {

    @Test
    public void codeIsSentAndTheButtonCountsDown() throws Exception {
        String phone = "13800000031";
        NoteCodeActivity activity = open(NoteCodeActivity.class);
        ((EditText) activity.findViewById(R.id.m_login_mobile)).setText(phone);
        Button button = (Button) activity.findViewById(R.id.m_mark_btn);
        // The tap sends the request asynchronously, so the toast is awaited before the button
        // state is checked.
        button.performClick();
        waitForToast("验证码已发送");
        assertFalse(button.isEnabled());
        assertEquals("60s", button.getText().toString());
        // The countdown runs on main-looper timers, which advance only when the looper is idled.
        // One second takes the label from 60s to 59s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", button.getText().toString());
        // Sixty more seconds go past the end of the count, so the button is enabled again with the
        // retry label 重新获取.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(button.isEnabled());
        assertEquals("重新获取", button.getText().toString());

        // the code the server made for this phone logs in
        ((EditText) activity.findViewById(R.id.m_login_pass)).setText(server.users.codeFor(phone));
        activity.findViewById(R.id.m_login_btn_right).performClick();
        waitForToast("登陆成功");
        // The stored user id must be the one the server holds for this phone.
        assertEquals(server.users.byPhone(phone).id, UserInfoUtils.getId(RuntimeEnvironment.getApplication()));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badNumbersSendNothing() {
        NoteCodeActivity activity = open(NoteCodeActivity.class);
        Button button = (Button) activity.findViewById(R.id.m_mark_btn);
        button.performClick();
        // With an empty field, the number prompt toast appears at once, with no wait, because
        // nothing is sent.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.m_login_mobile)).setText("1380000003");
        button.performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // No code was issued for the bad number, and the button was never disabled.
        assertNull(server.users.codeFor("1380000003"));
        assertTrue(button.isEnabled());
    }
}
