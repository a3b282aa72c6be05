/*
 * Drives RegisterActivity and its agreement page against the shared test server's user store.
 * requestCode fills the phone number, asks for an SMS code, waits for the "sent" toast and reads
 * the code back from the server, so the registration tests call it before filling the form. It is
 * not private, so other tests in the package can use it on any screen with the same view ids.
 * Outcomes are checked through toasts, the server's records and the next started activity.
 */
package com.solnelor.yiheuser.ahpublic;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.activity.LoginActivity;
import com.solnelor.yiheuser.ahpublic.activity.RegisterActivity;
import com.solnelor.yiheuser.ahpublic.activity.RegisterWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering with an SMS code, and the user agreement. */
public class RegisterTest extends AppTest {

    /**
     * Fills all three fields; the code may be wrong on purpose, as in the refusal test.
     */
    private static void type(RegisterActivity register, String phone, String code, String password) {
        ((EditText) register.findViewById(R.id.m_login_mobile)).setText(phone);
        ((EditText) register.findViewById(R.id.m_login_code)).setText(code);
        ((EditText) register.findViewById(R.id.m_login_pass)).setText(password);
    }

    /** Asks for a code for the phone typed and waits until the button counts down. */
    static String requestCode(Activity screen, final String phone) throws Exception {
        ((EditText) screen.findViewById(R.id.m_login_mobile)).setText(phone);
        // The server keeps each sent code by phone number, which is how the test learns it without
        // any SMS.
        screen.findViewById(R.id.m_mark_btn).performClick();
        waitForToast("验证码已发送");
        assertNotNull(server.users.codeFor(phone));
        // After a code is sent, the button is disabled and shows a countdown ending in "s".
        assertFalse(screen.findViewById(R.id.m_mark_btn).isEnabled());
        assertTrue(((TextView) screen.findViewById(R.id.m_mark_btn)).getText().toString().endsWith("s"));
        return server.users.codeFor(phone);
    }

    @Test
    public void registerWithTheSmsCodeCreatesTheAccountAndOpensLogin() throws Exception {
        RegisterActivity register = open(RegisterActivity.class);
        assertEquals("注册", ((TextView) register.findViewById(R.id.m_title)).getText().toString());
        String code = requestCode(register, "13800000031");
        type(register, "13800000031", code, "secret1");
        // A correct code stores the password on the server, starts LoginActivity and finishes the
        // register screen.
        register.findViewById(R.id.m_login_login).performClick();
        waitForToast("注册成功");
        assertEquals("secret1", server.users.byPhone("13800000031").password);
        assertEquals(LoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertTrue(register.isFinishing());
    }

    @Test
    public void refusalsShowTheirMessages() throws Exception {
        server.users.add("13800000032", "secret1");
        RegisterActivity register = open(RegisterActivity.class);

        // A malformed number asks for no code.
        ((EditText) register.findViewById(R.id.m_login_mobile)).setText("1380000");
        // A seven-digit number is refused on the screen, so no request is made and the server
        // holds no code for it.
        register.findViewById(R.id.m_mark_btn).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(server.users.codeFor("1380000"));

        String code = requestCode(register, "13800000033");
        // Chooses a code that always differs from the one sent: "000000", or "111111" if "000000"
        // was the code sent.
        type(register, "13800000033", "000000".equals(code) ? "111111" : "000000", "secret1");
        register.findViewById(R.id.m_login_login).performClick();
        waitForToast("验证码错误");

        // A valid code with the number registered in setup. The newly coded number still gets no
        // account, and the screen stays open.
        type(register, "13800000032", code, "secret1");
        register.findViewById(R.id.m_login_login).performClick();
        waitForToast("该手机号已注册");
        assertNull(server.users.byPhone("13800000033"));
        assertFalse(register.isFinishing());
    }

    @Test
    public void agreementBoxGatesTheButtonAndTheAgreementOpens() {
        RegisterActivity register = open(RegisterActivity.class);
        // The agreement checkbox uses the default_address id. It starts checked, and the register
        // button's enabled state follows it both ways.
        CheckBox agree = (CheckBox) register.findViewById(R.id.default_address);
        assertTrue(agree.isChecked());
        assertTrue(register.findViewById(R.id.m_login_login).isEnabled());
        agree.setChecked(false);
        assertFalse(register.findViewById(R.id.m_login_login).isEnabled());
        agree.setChecked(true);
        assertTrue(register.findViewById(R.id.m_login_login).isEnabled());

        register.findViewById(R.id.m_default_xieyi).performClick();
        Intent web = shadowOf(register).getNextStartedActivity();
        assertEquals(RegisterWebActivity.class.getName(), web.getComponent().getClassName());
        // The agreement page is built from the captured intent, and its WebView's last loaded URL
        // is compared with the agreement address.
        RegisterWebActivity page = open(RegisterWebActivity.class, web);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.m_title)).getText().toString());
        assertEquals("https://www.app-backend.example//api/index/register",
                shadowOf((WebView) page.findViewById(R.id.m_webView)).getLastLoadedUrl());
    }
}
