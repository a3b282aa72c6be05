/*
 * Checks login with an SMS code on NoteCodeActivity against the stub server.
 * RegisterTest.requestCode gets a code for a phone; the test types that code or a different one,
 * taps login and waits for the result toast. On success the account's id is stored and
 * MainActivity is started while this screen stays open. A wrong code leaves the id empty and
 * starts no screen.
 */
package com.solnelor.yiheuser.ahpublic;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.activity.NoteCodeActivity;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Logging in with an SMS code. */
public class CodeLoginTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void smsCodeLogsInAndOpensTheMainScreen() throws Exception {
        Users.User u = server.users.add("13800000041", "secret1");
        NoteCodeActivity screen = open(NoteCodeActivity.class);
        assertEquals("短信验证码登录", ((TextView) screen.findViewById(R.id.m_title)).getText().toString());
        // The returned string is the code the login expects for this number, so typing it back is
        // the success path.
        String code = RegisterTest.requestCode(screen, "13800000041");
        ((EditText) screen.findViewById(R.id.m_login_pass)).setText(code);
        screen.findViewById(R.id.m_login_btn_right).performClick();
        waitForToast("登陆成功");
        assertEquals(u.id, UserInfoUtils.getId(app));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        NoteCodeActivity screen = open(NoteCodeActivity.class);
        String code = RegisterTest.requestCode(screen, "13800000042");
        ((EditText) screen.findViewById(R.id.m_login_pass)).setText("000000".equals(code) ? "111111" : "000000");
        screen.findViewById(R.id.m_login_btn_right).performClick();
        waitForToast("验证码错误");
        // The stored id is compared with the empty string, which is what reading it gives when no
        // user has logged in.
        assertEquals("", UserInfoUtils.getId(app));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
