/*
 * Walks the deposit screen in two modes. Type "1" is the phone step followed by payment; type "2"
 * is payment alone for an account that already has a phone. `openSteps` waits until the deposit
 * price has loaded before a test acts. The phone step asks the server for a code, reads it back
 * with `codeFor`, signs in with a new password, and switches the stored id to the account that
 * owns that phone. Payment success depends on the static `PayTask.paid` flag, which `unpaid`
 * resets after every test so a successful payment cannot carry into the next one.
 */
package com.solnelor.yiheuser.mineacc;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.activity.account.My_AuthenticationActivity;
import com.solnelor.yiheuser.mine.activity.other.MyResultActivity;
import com.solnelor.yiheuser.stub.server.Users;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The deposit steps (My_AuthenticationActivity, from the account page or the bike map): phone, then payment. */
public class DepositStepsTest extends MineAccTest {

    @After
    public void unpaid() {
        // `PayTask.paid` is static, so it must be set back after each test.
        PayTask.paid = false;
    }

    private static My_AuthenticationActivity openSteps(String type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), My_AuthenticationActivity.class);
        intent.putExtra("type", type);
        My_AuthenticationActivity a = open(My_AuthenticationActivity.class, intent);
        // Waits for the "￥ 199.0" deposit price, so the price request has been answered before any
        // step runs.
        waitForText(a, R.id.m_lin_num2_picer, "￥ 199.0");
        return a;
    }

    private static void type(My_AuthenticationActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void phoneStepSignsInThenTheDepositIsPaid() throws Exception {
        // The phone entered later belongs to this existing account, whose password the phone step
        // will replace.
        final Users.User owner = server.users.add("13700000001", "oldpass");
        Users.User noPhone = server.users.add("", "");
        // The session starts as an account with an empty phone, which makes the screen start at
        // the phone step.
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), noPhone.id);
        final My_AuthenticationActivity a = openSteps("1");
        assertEquals("缴押金", text(a, R.id.m_title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.m_right_layout).getVisibility());
        // The payment section stays hidden until the phone step succeeds.
        assertEquals(View.GONE, a.findViewById(R.id.m_lin_num2).getVisibility());

        type(a, R.id.m_login_mobile, "13700000001");
        a.findViewById(R.id.m_mark_btn).performClick();
        waitForToast("验证码已发送");
        // Uses the code the server generated for the phone.
        type(a, R.id.m_login_code, server.users.codeFor("13700000001"));
        type(a, R.id.m_login_pass, "newpass1");
        a.findViewById(R.id.m_login_login).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.findViewById(R.id.m_lin_num2).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, a.findViewById(R.id.m_right_layout).getVisibility());
        // After the phone step, the stored id is the owner's id and the owner's password is the
        // new one.
        assertEquals(owner.id, UserInfoUtils.getId(a));
        assertEquals("newpass1", owner.password);

        // Makes the payment call report success.
        PayTask.paid = true;
        a.findViewById(R.id.m_lin_num2_button).performClick();
        waitForToast("支付成功");
        Intent result = next(a);
        assertEquals(MyResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen is told the payment method and the same price text that was shown.
        assertEquals("支付宝", result.getStringExtra("z_name"));
        assertEquals("￥ 199.0", result.getStringExtra("z_price"));
    }

    @Test
    public void phoneStepRefusesABadPhoneOrCode() throws Exception {
        server.users.add("13700000002", "oldpass");
        Users.User noPhone = server.users.add("", "");
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), noPhone.id);
        My_AuthenticationActivity a = openSteps("1");
        // Seven digits fail the format check before any request, so the server never creates a
        // code.
        type(a, R.id.m_login_mobile, "1370000");
        a.findViewById(R.id.m_mark_btn).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(server.users.codeFor("1370000"));

        a.findViewById(R.id.m_mima_gone).performClick();
        // The show-password toggle switches the field to a visible-password input type.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((EditText) a.findViewById(R.id.m_login_pass)).getInputType());

        type(a, R.id.m_login_mobile, "13700000002");
        a.findViewById(R.id.m_mark_btn).performClick();
        waitForToast("验证码已发送");
        // Picks a code that cannot match: "111111" if the server's code is "000000", otherwise
        // "000000".
        type(a, R.id.m_login_code, "000000".equals(server.users.codeFor("13700000002")) ? "111111" : "000000");
        type(a, R.id.m_login_pass, "newpass1");
        a.findViewById(R.id.m_login_login).performClick();
        waitForToast("验证码错误");
        // A wrong code keeps the screen on the phone step and leaves the stored id unchanged.
        assertEquals(View.GONE, a.findViewById(R.id.m_lin_num2).getVisibility());
        assertEquals(noPhone.id, UserInfoUtils.getId(a));
    }

    @Test
    public void payStepAloneForAUserWithAPhoneAndWeChatChosenByItsButton() throws Exception {
        login("13700000003");
        // Type "2" for an account with a phone shows only the payment section.
        My_AuthenticationActivity a = openSteps("2");
        assertEquals(View.GONE, a.findViewById(R.id.m_right_layout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.m_lin_num2).getVisibility());
        // Choosing WeChat by its box and paying ends in the toast asking to install the WeChat
        // client.
        a.findViewById(R.id.m_lin_num2_weixin_box).performClick();
        a.findViewById(R.id.m_lin_num2_button).performClick();
        waitForToast("请先安装微信客户端");
    }
}
