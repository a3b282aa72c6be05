/*
 * Covers resetting a password with an SMS code on ForgetPassActivity against the stub server. Each
 * test requests a code for a registered phone through RegisterTest.requestCode, fills in code and
 * password with type, taps m_login_login and waits for the toast. On success the server's user
 * gets the new password, that user's id is stored as logged in, and the screen closes. An
 * unregistered phone or a wrong code leaves the old password, no stored id, and the screen open.
 */
package com.solnelor.yiheuser.ahpublic;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.activity.ForgetPassActivity;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Setting a new password with an SMS code. */
public class ForgetPassTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fills only the code and password fields; the phone field keeps whatever requestCode or the
     * test put there.
     */
    private static void type(ForgetPassActivity screen, String code, String password) {
        ((EditText) screen.findViewById(R.id.m_login_code)).setText(code);
        ((EditText) screen.findViewById(R.id.m_login_pass)).setText(password);
    }

    @Test
    public void newPasswordIsSetAndTheUserLoggedIn() throws Exception {
        Users.User u = server.users.add("13800000051", "old111");
        ForgetPassActivity screen = open(ForgetPassActivity.class);
        assertEquals("忘记密码", ((TextView) screen.findViewById(R.id.m_title)).getText().toString());
        String code = RegisterTest.requestCode(screen, "13800000051");
        type(screen, code, "new222");
        screen.findViewById(R.id.m_login_login).performClick();
        waitForToast("修改成功");
        assertEquals("new222", u.password);
        assertEquals(u.id, UserInfoUtils.getId(app));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unknownPhoneAndWrongCodeAreRefused() throws Exception {
        Users.User u = server.users.add("13800000052", "old111");
        ForgetPassActivity screen = open(ForgetPassActivity.class);
        String code = RegisterTest.requestCode(screen, "13800000052");
        ((EditText) screen.findViewById(R.id.m_login_mobile)).setText("13800000053");
        type(screen, code, "new222");
        screen.findViewById(R.id.m_login_login).performClick();
        waitForToast("该手机号未注册");

        ((EditText) screen.findViewById(R.id.m_login_mobile)).setText("13800000052");
        // Back on the registered number, with a code that never equals the issued one.
        type(screen, "000000".equals(code) ? "111111" : "000000", "new222");
        screen.findViewById(R.id.m_login_login).performClick();
        waitForToast("验证码错误");
        // Neither refusal touched the server's password or the stored id.
        assertEquals("old111", u.password);
        assertEquals("", UserInfoUtils.getId(app));
        assertFalse(screen.isFinishing());
    }
}
