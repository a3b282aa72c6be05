package com.solnelor.yiheuser.infra;

import android.content.Intent;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.activity.LoginActivity;
import com.solnelor.yiheuser.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J9: WeChat sign-in hands its code back through WXEntryActivity to the log-in screen, which then asks WeChat's own
 * server for a token (api.weixin.qq.com is not rebuilt here, so the test ends at that request).
 */
public class WeChatLoginTest extends AppTest {

    @After
    public void reset() {
        WXAPIFactory.authCode = null;
    }

    /** The request the log-in screen sent to WeChat after the code came back, or "" when there was none. */
    private static String tokenRequest() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AsyHttpClicenUtils")) {
            if (item.msg.startsWith("get https://api.weixin.qq.com/sns/oauth2/access_token")) {
                return item.msg;
            }
        }
        return "";
    }

    private static WXEntryActivity signIn() {
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.m_weixin).performClick();
        Intent toWeChat = shadowOf(login).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), toWeChat.getComponent().getClassName());
        return open(WXEntryActivity.class, toWeChat);
    }

    @Test
    public void authorisedCodeReachesTheLoginScreen() {
        WXAPIFactory.authCode = "wx-code-7";
        WXEntryActivity entry = signIn();
        assertTrue(entry.isFinishing());
        assertTrue(tokenRequest(), tokenRequest().contains("&code=wx-code-7&grant_type=authorization_code"));
    }

    @Test
    public void cancelledSignInSendsNothing() {
        WXEntryActivity entry = signIn();
        assertTrue(entry.isFinishing());
        assertEquals("", tokenRequest());
    }
}
