/*
 * Covers QQ sign-in from LoginActivity. qqSignsIn sets the JSON that the Tencent and UserInfo
 * classes hand back for login and profile. The @After clears both, and the cancel test relies on
 * an unset answer being reported as a cancel. An openid not yet bound creates a server account and
 * goes to the bind-phone screen without logging in. A bound openid logs in and opens the main
 * screen.
 */
package com.solnelor.yiheuser.ahpublic;

import android.app.Application;
import android.content.Intent;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.activity.LoginActivity;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.mine.activity.other.BangDingPhoneActivity;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in with QQ (QQ's own answers come from its SDK stand-in); WeChat's is in infra.WeChatLoginTest. */
public class SocialLoginTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetQq() {
        // Cleared after each test, so a later test that sets nothing gets a cancelled sign-in.
        Tencent.loginAnswer = null;
        UserInfo.userInfoAnswer = null;
    }

    private static void qqSignsIn(String openid) throws Exception {
        // The login answer carries the openid, a token built from it and the expiry. The profile
        // answer carries the nickname, the gender 女 and the avatar that the bind screen must
        // receive.
        Tencent.loginAnswer = new JSONObject().put("openid", openid).put("access_token", "token-" + openid)
                .put("expires_in", "7776000");
        UserInfo.userInfoAnswer = new JSONObject().put("nickname", "企鹅").put("gender", "女")
                .put("figureurl_qq_2", "http://images.example/qq.png");
    }

    @Test
    public void qqSignInOfANewAccountAsksToBindAPhone() throws Exception {
        qqSignsIn("qq-open-1");
        final LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.m_qq).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The test waits on the screen finishing, since no toast marks this path.
                return login.isFinishing();
            }
        });
        // The server files QQ accounts under type "3" and the openid, and records the gender 女 as
        // sex "2".
        Users.User u = server.users.byOpenid("3", "qq-open-1");
        assertEquals("企鹅", u.nickname);
        assertEquals("2", u.sex);
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(BangDingPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // Every profile value and the new account's id go to BangDingPhoneActivity as extras,
        // while no id is saved locally.
        assertEquals("qq-open-1", bind.getStringExtra("openid"));
        assertEquals("3", bind.getStringExtra("type"));
        assertEquals("2", bind.getStringExtra("sex"));
        assertEquals("企鹅", bind.getStringExtra("nickname"));
        assertEquals("http://images.example/qq.png", bind.getStringExtra("img"));
        assertEquals(u.id, bind.getStringExtra("id"));
        assertEquals("", UserInfoUtils.getId(app));
    }

    @Test
    public void qqSignInOfABoundAccountLogsIn() throws Exception {
        Users.User u = server.users.add("13800000061", "secret1");
        // A bound account's openid is the type and QQ's openid joined as "3:..."; this is how the
        // server finds it.
        u.openid = "3:qq-open-2";
        qqSignsIn("qq-open-2");
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.m_qq).performClick();
        waitForToast("登陆成功");
        assertEquals(u.id, UserInfoUtils.getId(app));
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen receives its index as the string "0".
        assertEquals("0", main.getStringExtra("index"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void cancelledQqSignInSaysSo() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // No answer was set, so sign-in reports a cancel: a toast is shown, the screen stays open
        // and nothing starts.
        login.findViewById(R.id.m_qq).performClick();
        waitForToast("登录取消");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
