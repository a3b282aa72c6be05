/*
 * Exercises the password-change and phone-rebind screens against the stub server's SMS codes. A
 * test requests a code, reads it back with server.users.codeFor for the target number, types it in
 * with type and submits, then waits for the toast and checks the stub user. The rebind screen is
 * one activity that shows the panels m_lin_num1, m_lin_num2 and m_lin_num3 one at a time, so
 * progress is asserted through their visibility. The failing cases check that the stored password,
 * the stored phone and the logged-in id stay as they were.
 */
package com.solnelor.yiheuser.mineacc;

import android.view.View;
import android.widget.EditText;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.mine.activity.account.ChagePasswordActivity;
import com.solnelor.yiheuser.mine.activity.account.MyChangePhoneActivity;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Changing the password and the phone with SMS codes (SeetingActivity m_update_password / m_update_mobile). */
public class PasswordPhoneTest extends MineAccTest {

    /**
     * Sets the text directly, without key events, which is enough for screens that read the fields
     * on submit.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void passwordIsChangedWithTheCodeSentToTheStoredPhone() throws Exception {
        Users.User u = login("13600000001");
        ChagePasswordActivity a = open(ChagePasswordActivity.class);
        assertEquals("修改密码", text(a, R.id.m_title));
        // The code goes to the stored phone, which is shown masked with its fourth to seventh
        // digits starred.
        assertEquals("136****0001", text(a, R.id.m_change_pass_phone));
        a.findViewById(R.id.m_get_code).performClick();
        waitForToast("验证码已发送");
        // The code button is disabled once a code has been sent.
        assertFalse(a.findViewById(R.id.m_get_code).isEnabled());

        String code = server.users.codeFor("13600000001");
        type(a, R.id.m_mine_edt_code1, code);
        type(a, R.id.m_login_pass, "newpass1");
        type(a, R.id.m_login_repass, "newpass2");
        // A mismatched repeat is refused with a toast and the activity stays open. Only after the
        // repeat is corrected does the change succeed and finish the screen.
        a.findViewById(R.id.m_mine_btn_next).performClick();
        waitForToast("两次输入的密码不一致");
        assertFalse(a.isFinishing());

        type(a, R.id.m_login_repass, "newpass1");
        a.findViewById(R.id.m_mine_btn_next).performClick();
        waitForToast("修改成功");
        assertTrue(a.isFinishing());
        assertEquals("newpass1", u.password);
    }

    @Test
    public void passwordIsKeptWhenTheCodeIsWrong() throws Exception {
        Users.User u = login("13600000002");
        ChagePasswordActivity a = open(ChagePasswordActivity.class);
        type(a, R.id.m_mine_edt_code1, "123");
        type(a, R.id.m_login_pass, "newpass1");
        type(a, R.id.m_login_repass, "newpass1");
        a.findViewById(R.id.m_mine_btn_next).performClick();
        waitForToast("验证码错误");
        // A wrong code leaves the stub user's password at the value it was created with.
        assertEquals("123456", u.password);
    }

    @Test
    public void phoneIsRebondInThreeSteps() throws Exception {
        final Users.User u = login("13600000003");
        final MyChangePhoneActivity a = open(MyChangePhoneActivity.class);
        assertEquals("手机换绑", text(a, R.id.m_title));
        assertTrue(text(a, R.id.m_bottom_text).contains("联系客服"));
        assertEquals(View.GONE, a.findViewById(R.id.m_lin_num2).getVisibility());

        // Step one checks the code sent to the current phone. Success hides panel one and shows
        // panel two.
        a.findViewById(R.id.m_get_code).performClick();
        waitForToast("验证码已发送");
        type(a, R.id.m_mine_edt_code1, server.users.codeFor("13600000003"));
        a.findViewById(R.id.m_mine_btn_next).performClick();
        waitForToast("验证成功");
        assertEquals(View.GONE, a.findViewById(R.id.m_lin_num1).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.m_lin_num2).getVisibility());

        type(a, R.id.m_mine_edt_phone, "13600000009");
        a.findViewById(R.id.m_get_code2).performClick();
        // No toast is asserted for the second code, so the test polls the stub until it has issued
        // a code for the new number before typing it.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.users.codeFor("13600000009") != null;
            }
        });
        // Step two binds the new number. Success shows panel three and the stub user's mobile
        // becomes the new number.
        type(a, R.id.m_mine_edt_code2, server.users.codeFor("13600000009"));
        a.findViewById(R.id.m_mine_btn_next2).performClick();
        waitForToast("更换成功");
        assertEquals(View.GONE, a.findViewById(R.id.m_lin_num2).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.m_lin_num3).getVisibility());
        assertEquals("13600000009", u.mobile);

        a.findViewById(R.id.m_mine_btn_next3).performClick();
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void phoneChangeStopsAtAWrongCodeOrATakenPhone() throws Exception {
        // Registers the target number in advance so the later rebind runs into a taken phone.
        server.users.add("13600000008", "123456");
        Users.User u = login("13600000004");
        MyChangePhoneActivity a = open(MyChangePhoneActivity.class);
        type(a, R.id.m_mine_edt_code1, "000");
        a.findViewById(R.id.m_mine_btn_next).performClick();
        waitForToast("验证码错误");
        assertEquals(View.GONE, a.findViewById(R.id.m_lin_num2).getVisibility());
        // A wrong first code keeps panel two hidden and leaves the logged-in id unchanged.
        assertEquals(u.id, UserInfoUtils.getId(a));

        // A second user logs in and a fresh screen is opened, so the taken-phone case starts from
        // a verified first step.
        Users.User other = login("13600000005");
        a = open(MyChangePhoneActivity.class);
        a.findViewById(R.id.m_get_code).performClick();
        waitForToast("验证码已发送");
        type(a, R.id.m_mine_edt_code1, server.users.codeFor("13600000005"));
        a.findViewById(R.id.m_mine_btn_next).performClick();
        waitForToast("验证成功");
        type(a, R.id.m_mine_edt_phone, "13600000008");
        type(a, R.id.m_mine_edt_code2, "123456");
        a.findViewById(R.id.m_mine_btn_next2).performClick();
        // The refusal keeps panel three hidden and the stub user's phone unchanged, while the
        // logged-in id stays that of the second user.
        waitForToast("该手机号已被注册");
        assertEquals(View.GONE, a.findViewById(R.id.m_lin_num3).getVisibility());
        assertEquals("13600000004", u.mobile);
        assertEquals(other.id, UserInfoUtils.getId(a));
    }
}
