/*
 * Checks real-name authentication on MyAuthenticationActivity. Before each test a fresh user is
 * logged in and the screen is opened. submit types a name and an ID number and presses the submit
 * button. Success is checked on the user's server record, and refusals by toast with the screen
 * left open.
 */
package com.solnelor.yiheuser.mineother2;

import android.widget.EditText;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.activity.other.MyAuthenticationActivity;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 22: real-name authentication (opened from the account screen, the map and the payment result, no extras). */
public class AuthenticationTest extends AppTest {

    private Users.User user;
    private MyAuthenticationActivity activity;

    @Before
    public void login() {
        user = server.users.add("13800000022", "123456");
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), user.id);
        activity = open(MyAuthenticationActivity.class);
    }

    private void submit(String name, String card) {
        ((EditText) activity.findViewById(R.id.m_auth_name)).setText(name);
        ((EditText) activity.findViewById(R.id.m_auth_cd)).setText(card);
        activity.findViewById(R.id.m_lin_num2_button).performClick();
    }

    @Test
    public void nameAndIdNumberAreSavedAndTheScreenCloses() throws Exception {
        submit("张三", "11010519491231002X");
        waitForToast("认证成功");
        assertTrue(activity.isFinishing());
        // A saved authentication sets the user's status to 2 and stores both fields exactly as
        // typed.
        assertEquals(2, user.status);
        assertEquals("张三", user.truename);
        assertEquals("11010519491231002X", user.card_id);
    }

    @Test
    public void missingFieldsAndAWrongIdNumberAreRefused() throws Exception {
        submit("", "11010519491231002X");
        // Empty fields are refused at once: the toast is already there right after the click, with
        // no wait.
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        submit("张三", "");
        assertEquals("请填写身份证号", ShadowToast.getTextOfLatestToast());
        // This number differs from the accepted one only in its last character. The refusal comes
        // after a wait, and the status stays at 0.
        submit("张三", "110105194912310021");
        waitForToast("身份证号码格式不正确");
        assertFalse(activity.isFinishing());
        assertEquals(0, user.status);
    }
}
