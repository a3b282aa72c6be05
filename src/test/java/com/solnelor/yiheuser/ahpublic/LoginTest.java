/*
 * Drives LoginActivity under Robolectric against the stub server from AppTest. Each test seeds a
 * user through server.users, opens the screen and fills the phone and password fields with type.
 * It then clicks and checks the toast, the stored user id and the next started activity. The tests
 * cover a normal login, a refused one, a login reached with the "index" extra, the back key, the
 * password eye and the three navigation links.
 */
package com.solnelor.yiheuser.ahpublic;

import android.app.Application;
import android.content.Intent;
import android.text.InputType;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.activity.ForgetPassActivity;
import com.solnelor.yiheuser.ahpublic.activity.LoginActivity;
import com.solnelor.yiheuser.ahpublic.activity.NoteCodeActivity;
import com.solnelor.yiheuser.ahpublic.activity.RegisterActivity;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in with phone and password, and the links of the login screen. */
public class LoginTest extends AppTest {

    /**
     * Application context that the login writes the user id into; tests read it back with
     * UserInfoUtils.getId(app).
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets both fields directly, with no key events; passing empty strings clears them, which the
     * refused-login test uses to reach the empty-phone prompt.
     */
    private static void type(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.m_login_mobile)).setText(phone);
        ((EditText) login.findViewById(R.id.m_login_pass)).setText(password);
    }

    @Test
    public void loginStoresTheUserAndOpensTheHomeTab() throws Exception {
        Users.User u = server.users.add("13800000021", "secret1");
        LoginActivity login = open(LoginActivity.class);
        assertEquals("登录", ((TextView) login.findViewById(R.id.m_title)).getText().toString());
        // The phone is padded with spaces while the seeded account has none, so this login
        // succeeds only if the activity trims the field before sending it.
        type(login, " 13800000021 ", "secret1");
        login.findViewById(R.id.m_login_login).performClick();
        // The id and the started intent are checked only after the success toast, which shows the
        // server's answer has been handled.
        waitForToast("登陆成功");
        assertEquals(u.id, UserInfoUtils.getId(app));
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is asked for the home tab with the String "0" in the "index" extra, the
        // form MainTest shows it reads.
        assertEquals("0", main.getStringExtra("index"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusedLoginShowsTheServerMessageAndStays() throws Exception {
        server.users.add("13800000022", "secret1");
        LoginActivity login = open(LoginActivity.class);
        type(login, "13800000022", "wrong");
        login.findViewById(R.id.m_login_login).performClick();
        // A wrong password comes back as the server's message in a toast.
        waitForToast("密码错误");
        // With both fields emptied, the next click gives the prompt for the phone.
        type(login, "", "");
        login.findViewById(R.id.m_login_login).performClick();
        waitForToast("请输入手机号");
        // After both failures no id is stored, the login stays open and no other screen is
        // started.
        assertEquals("", UserInfoUtils.getId(app));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void fromTheLoginGateItOnlyGoesBack() throws Exception {
        server.users.add("13800000023", "secret1");
        // MainActivity's cart tab starts the login with "index" set to "index" when logged out, as
        // MainTest shows. On success the login then finishes without starting MainActivity, going
        // back to the screen beneath.
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("index", "index"));
        type(login, "13800000023", "secret1");
        login.findViewById(R.id.m_login_login).performClick();
        waitForToast("登陆成功");
        assertTrue(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void backKeyOpensTheHomeTab() {
        LoginActivity login = open(LoginActivity.class);
        // Calls onKeyDown directly instead of dispatching a key event, so only the activity's own
        // handling is tested: back opens the home tab and finishes, like a successful login.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("0", main.getStringExtra("index"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void eyeShowsAndHidesThePassword() {
        LoginActivity login = open(LoginActivity.class);
        EditText pass = (EditText) login.findViewById(R.id.m_login_pass);
        CheckBox eye = (CheckBox) login.findViewById(R.id.m_mima_gone);
        // The padded text " abc123 " is trimmed to "abc123" when the eye is checked, and the
        // cursor is put at its end, offset 6.
        pass.setText(" abc123 ");
        eye.setChecked(true);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pass.getInputType());
        assertEquals("abc123", pass.getText().toString());
        assertEquals(6, pass.getSelectionStart());
        eye.setChecked(false);
        // Unchecking puts the password variation back.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pass.getInputType());
    }

    @Test
    public void linksOpenRegisterCodeLoginAndForgottenPassword() {
        LoginActivity login = open(LoginActivity.class);
        TextView right = (TextView) login.findViewById(R.id.m_right);
        assertEquals("注册", right.getText().toString());
        right.performClick();
        // Each getNextStartedActivity call takes the next intent from the shadow's queue, so each
        // check must follow its own click in this order.
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        TextView code = (TextView) login.findViewById(R.id.m_login_forget_pass);
        assertEquals("短信验证码登录", code.getText().toString());
        code.performClick();
        assertEquals(NoteCodeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        TextView forget = (TextView) login.findViewById(R.id.m_login_zhuce);
        assertEquals("忘记密码", forget.getText().toString());
        forget.performClick();
        assertEquals(ForgetPassActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
