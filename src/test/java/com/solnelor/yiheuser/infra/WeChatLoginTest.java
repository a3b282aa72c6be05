package com.solnelor.yiheuser.infra;

import android.content.Intent;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.activity.LoginActivity;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.mine.activity.other.BangDingPhoneActivity;
import com.solnelor.yiheuser.mineother1.BindPhoneTest;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.stub.server.WeChat;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J9: WeChat sign-in hands its code back through WXEntryActivity to the log-in screen, which trades it at WeChat's
 * sign-in service (its stand-in) for a token and the user's profile, then signs in at the app's own server.
 */
public class WeChatLoginTest extends AppTest {

    @After
    public void reset() {
        WXAPIFactory.authCode = null;
    }

    private LoginActivity login;

    /** Opens the log-in screen and taps 微信: the Intent with which WeChat answers, to WXEntryActivity. */
    private Intent tapWeChat() {
        login = open(LoginActivity.class);
        login.findViewById(R.id.m_weixin).performClick();
        Intent toWeChat = shadowOf(login).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), toWeChat.getComponent().getClassName());
        return toWeChat;
    }

    @Test
    public void newWeChatUserBindsAPhoneAndIsLoggedIn() throws Exception {
        WXAPIFactory.authCode = "wx-code-7";
        assertTrue(open(WXEntryActivity.class, tapWeChat()).isFinishing());
        waitFinished(login);
        WeChat.Account wx = server.weChat.byCode.get("wx-code-7");
        Users.User u = server.users.byOpenid("2", wx.unionid);
        assertEquals(wx.nickname, u.nickname);
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(BangDingPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(wx.unionid, bind.getStringExtra("openid"));
        assertEquals("2", bind.getStringExtra("type"));
        assertEquals("1", bind.getStringExtra("sex"));
        assertEquals(wx.nickname, bind.getStringExtra("nickname"));
        assertEquals(wx.headimgurl, bind.getStringExtra("img"));
        assertEquals(u.id, bind.getStringExtra("id"));
        assertEquals("", UserInfoUtils.getId(login));

        BangDingPhoneActivity phone = open(BangDingPhoneActivity.class, bind);
        BindPhoneTest.fillWithCode(phone, "13800000071", "abc123");
        phone.findViewById(R.id.m_login_login).performClick();
        waitFinished(phone);
        assertEquals(u.id, UserInfoUtils.getId(phone));
        assertEquals("13800000071", u.mobile);
        assertEquals(MainActivity.class.getName(), shadowOf(phone).getNextStartedActivity().getComponent().getClassName());
    }

    /** WeChat refuses the profile (its token was taken back): the screen says so and signs nobody in. */
    @Test
    public void refusedProfileStopsWithItsToast() throws Exception {
        WXAPIFactory.authCode = "wx-code-8";
        // WXEntryActivity hands the code on as it is made; its answers are not let in until the token is taken back.
        Robolectric.buildActivity(WXEntryActivity.class, tapWeChat()).create();
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            synchronized (server) {
                if (server.weChat.byCode.containsKey("wx-code-8") || System.currentTimeMillis() > end) {
                    server.weChat.byToken.clear();
                    break;
                }
            }
            Thread.sleep(20);
        }
        waitForToast("微信登录失败码：40001");
        assertEquals("", sent("api/qq/app_login"));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", UserInfoUtils.getId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void cancelledSignInSendsNothing() {
        assertTrue(open(WXEntryActivity.class, tapWeChat()).isFinishing());
        assertEquals("", sent("api.weixin.qq.com"));
        assertFalse(login.isFinishing());
    }

    /** An authorised answer that finds no log-in screen waiting (the app was started again) is dropped. */
    @Test
    public void answerWithoutALogInScreenIsDropped() {
        WXAPIFactory.authCode = "wx-code-9";
        Intent answer = tapWeChat();
        WXEntryActivity.setWinXinLoginListtener(null);
        assertTrue(open(WXEntryActivity.class, answer).isFinishing());
        assertEquals("", sent("api.weixin.qq.com"));
    }

    /** The first request the app sent to a URL holding this text, or "" when there was none. */
    private static String sent(String url) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AsyHttpClicenUtils")) {
            if (item.msg.matches("(get|post) .*") && item.msg.contains(url)) {
                return item.msg;
            }
        }
        return "";
    }
}
