/*
 * Tests the phone-binding screen reached after a third-party sign-in. openFor builds the launch
 * intent, using id "0" for a sign-in that has no account yet. fillWithCode requests an SMS code,
 * reads the code the stub server stored for that phone, and types it in with the password twice.
 * The tests check binding to an existing account, creating a new account from the intent's
 * profile, the order of form checks with their toasts, and the password visibility toggle.
 */
package com.solnelor.yiheuser.mineother1;

import android.content.Intent;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.mine.activity.other.BangDingPhoneActivity;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: binding a phone after a WeChat / QQ sign-in. */
public class BindPhoneTest extends AppTest {

    /** The Intent LoginActivity gives after a third-party sign-in whose account has no phone yet. */
    private static BangDingPhoneActivity openFor(String id, String openid) {
        // The tests show the server keeps the openid with the type extra as a prefix: type "2"
        // with "wx-openid-1" is stored as "2:wx-openid-1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BangDingPhoneActivity.class);
        intent.putExtra("openid", openid);
        intent.putExtra("type", "2");
        intent.putExtra("sex", "2");
        intent.putExtra("nickname", "小雨");
        intent.putExtra("img", "http://images.example/head.jpg");
        intent.putExtra("id", id);
        return open(BangDingPhoneActivity.class, intent);
    }

    /**
     * Sets the text directly, with no focus change or key events.
     */
    private static void type(BangDingPhoneActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Asks for an SMS code and types the one the server sent. */
    public static void fillWithCode(BangDingPhoneActivity a, String phone, String pwd) throws Exception {
        type(a, R.id.m_login_mobile, phone);
        // The tap makes the server generate a code. The code exists only after the "验证码已发送" toast,
        // and an unsent phone gives null from codeFor (as the format test shows).
        a.findViewById(R.id.m_mark_btn).performClick();
        waitForToast("验证码已发送");
        // Once a code has been sent, the send button must be disabled.
        assertFalse(a.findViewById(R.id.m_mark_btn).isEnabled());
        // Reads the code back from the stub server's record, so this must come after the wait for
        // the toast.
        type(a, R.id.m_login_code, server.users.codeFor(phone));
        type(a, R.id.m_login_pass, pwd);
        type(a, R.id.m_login_again_pass, pwd);
    }

    @Test
    public void phoneIsBoundAndUserLoggedIn() throws Exception {
        Users.User u = server.users.add("", "");
        // Links the existing account to the same prefixed openid that openFor's extras produce.
        u.openid = "2:wx-openid-1";
        BangDingPhoneActivity activity = openFor(u.id, "wx-openid-1");
        assertEquals("绑定手机号", ((TextView) activity.findViewById(R.id.m_title)).getText().toString());
        Spanned footer = (Spanned) ((TextView) activity.findViewById(R.id.m_bottom_text)).getText();
        // Takes the footer's first URLSpan, which throws if the footer has no link.
        assertEquals("tel:400-000-0000", footer.getSpans(0, footer.length(), URLSpan.class)[0].getURL());

        fillWithCode(activity, "13800000031", "abc123");
        activity.findViewById(R.id.m_login_login).performClick();
        // After the screen finishes, the id is stored locally, the server's user holds the new
        // mobile and password, and MainActivity is started with "index" as the string "0".
        waitFinished(activity);
        assertEquals(u.id, UserInfoUtils.getId(activity));
        assertEquals("13800000031", u.mobile);
        assertEquals("abc123", u.password);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("0", main.getStringExtra("index"));
    }

    @Test
    public void accountNotMadeYetIsMadeWithTheThirdPartyProfile() throws Exception {
        // With id "0" the server has no user to bind, so it creates one found by the phone. The
        // openid, nickname and sex come from the intent extras.
        BangDingPhoneActivity activity = openFor("0", "wx-openid-2");
        fillWithCode(activity, "13800000032", "abc123");
        activity.findViewById(R.id.m_login_login).performClick();
        waitFinished(activity);
        Users.User u = server.users.byPhone("13800000032");
        assertEquals(u.id, UserInfoUtils.getId(activity));
        assertEquals("2:wx-openid-2", u.openid);
        assertEquals("小雨", u.nickname);
        assertEquals("2", u.sex);
    }

    @Test
    public void formIsCheckedInOrderBeforeSending() throws Exception {
        Users.User u = server.users.add("", "");
        BangDingPhoneActivity activity = openFor(u.id, "wx-openid-3");
        // With an empty phone the toast appears at once, with no wait, because it is raised before
        // any request is made.
        activity.findViewById(R.id.m_mark_btn).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.m_login_mobile, "1380000");
        activity.findViewById(R.id.m_mark_btn).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // A malformed number never reaches the server, so no code is stored for it.
        assertNull(server.users.codeFor("1380000"));

        type(activity, R.id.m_login_mobile, "");
        // Each row is phone, code, password and the expected toast. The confirm field is always
        // "abc999", so only the last row, with every field filled, reaches the mismatch check. The
        // rows show that the first empty field is reported, in the order phone, code, password.
        String[][] steps = {{"", "", "", "请输入手机号"}, {"13800000033", "", "", "请输入验证码"},
                {"13800000033", "123456", "", "请输入密码"}, {"13800000033", "123456", "abc123", "2次输入的密码不一致"}};
        for (String[] s : steps) {
            type(activity, R.id.m_login_mobile, s[0]);
            type(activity, R.id.m_login_code, s[1]);
            type(activity, R.id.m_login_pass, s[2]);
            type(activity, R.id.m_login_again_pass, "abc999");
            activity.findViewById(R.id.m_login_login).performClick();
            assertEquals(s[3], ShadowToast.getTextOfLatestToast());
        }

        // A wrong code is refused by the server; the screen stays open and no one is logged in.
        server.users.sendCode("13800000033");
        type(activity, R.id.m_login_again_pass, "abc123");
        activity.findViewById(R.id.m_login_login).performClick();
        waitForToast("验证码错误");
        assertFalse(activity.isFinishing());
        // The mobile stays the "" the user was created with.
        assertEquals("", u.mobile);
    }

    @Test
    public void eyeShowsAndHidesThePassword() {
        BangDingPhoneActivity activity = openFor("0", "wx-openid-4");
        // The padding shows that toggling visibility trims the text: " abc123 " reads back as
        // "abc123".
        type(activity, R.id.m_login_pass, " abc123 ");
        CheckBox eye = (CheckBox) activity.findViewById(R.id.m_mima_gone);
        EditText pass = (EditText) activity.findViewById(R.id.m_login_pass);
        eye.setChecked(true);
        // Checked means plain text with the visible-password variation, and unchecked returns to
        // the password variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pass.getInputType());
        assertEquals("abc123", pass.getText().toString());
        eye.setChecked(false);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pass.getInputType());
    }
}
