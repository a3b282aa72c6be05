/*
 * Registers a new account from a phone number, a texted code and a password. The register button
 * is enabled or disabled as the agreement checkbox changes, and a second checkbox switches the
 * password between masked and visible. Tapping the agreement text opens RegisterWebActivity.
 * Pressing register reads all three inputs and posts them. On success it toasts and moves to
 * LoginActivity, closing this screen.
 */
package com.solnelor.yiheuser.ahpublic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.bean.RegisterBean;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.tools.AhTost;
import com.solnelor.yiheuser.utils.tools.HelperUtils;

@AhView(R.layout.activity_register)
public class RegisterActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_login_mobile)
    EditText mLoginMobile;
    @InjectView(R.id.m_login_code)
    EditText mLoginCode;
    @InjectView(R.id.m_mark_btn)
    Button mMarkBtn;
    @InjectView(R.id.m_login_pass)
    EditText mLoginPass;
    @InjectView(R.id.m_mima_gone)
    CheckBox mMimaGone;
    @InjectView(R.id.default_address)
    CheckBox defaultAddress;
    @InjectView(R.id.m_default_xieyi)
    TextView mDefaultXieyi;
    @InjectView(R.id.m_login_login)
    Button mLoginLogin;
    @InjectView(R.id.m_right_layout)
    LinearLayout mRightLayout;

    /**
     * These start empty and are refilled from the inputs before each request. mPass is also
     * rewritten whenever the visibility checkbox toggles.
     */
    private String mPhone = "";
    private String mPass = "";
    private String mCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText("注册");

        // The button's enabled state is set only when the box changes, so until the first change
        // it keeps whatever state the layout gives it.
        defaultAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//同意协议后才可注册
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mLoginLogin.setEnabled(true);//可点击
                } else {
                    mLoginLogin.setEnabled(false);//不可点击
                }
            }
        });

        mMimaGone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checked combines TYPE_CLASS_TEXT with the visible-password variation so the
                    // characters show; unchecked uses the password variation so they are masked.
                    // The background image is swapped to match.
                    mLoginPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示密码
                    mMimaGone.setBackgroundResource(R.mipmap.mima_yes);
                } else {
                    mLoginPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//隐藏密码
                    mMimaGone.setBackgroundResource(R.mipmap.mima_no);
                }

                // Changing the input type can move the cursor to the start, so the text is set
                // again and the selection placed at its end. For example, "abc " becomes "abc"
                // with the cursor at 3, and the trailing space is removed from the box as well.
                mPass = mLoginPass.getText().toString().trim();//避免输入类型设置后光标跳到起始位置
                mLoginPass.setText(mPass);
                mLoginPass.setSelection(mPass.length());

            }
        });
    }


    @OnClick({R.id.m_title_return, R.id.m_login_login, R.id.m_mark_btn,R.id.m_default_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            // This case is reachable only while the agreement box is checked, since the button is
            // disabled otherwise.
            case R.id.m_login_login://注册
                mPhone = mLoginMobile.getText().toString().trim();
                mCode = mLoginCode.getText().toString().trim();
                // All three values are read fresh here, so edits made after an earlier send-code
                // tap are picked up.
                mPass = mLoginPass.getText().toString().trim();
                initHttpRegister();
                break;
            case R.id.m_mark_btn:
                mPhone = mLoginMobile.getText().toString().trim();
                if (HelperUtils.isMobileRight(this, mPhone)) {//验证手机号
                    // The code is requested only for a number that isMobileRight accepts; mMarkBtn
                    // is passed along with it.
                    HelperUtils.initHttpYzm(this, mPhone, mMarkBtn);//获取验证码
                }
                break;
            case R.id.m_default_xieyi:
                Intent intent = new Intent(this, RegisterWebActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void initHttpRegister() {
        // A reply with isSuccess false shows the server's message and returns before goLogin, so
        // the screen stays open for corrections.
        AsyHttpClicenUtils<RegisterBean> f_asy = new AsyHttpClicenUtils<RegisterBean>(this, RegisterBean.class, new IUpdateUI<RegisterBean>() {
            @Override
            public void updata(RegisterBean allData) {
                if (!allData.isSuccess()) {
                    AhTost.toast(RegisterActivity.this, allData.getMsg());
                    return;
                }
                AhTost.toast(RegisterActivity.this, "注册成功");
                goLogin();
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                // Failures show a fixed message here; the detail carried in exceptionType is not
                // displayed.
                AhTost.toast(RegisterActivity.this, "注册失败");
            }
        });
        // W_RequestParams.register takes phone, password and code in that order, which differs
        // from the order the fields are read in onClick.
        f_asy.post("https://www.app-backend.example//api/login/register", W_RequestParams.register(mPhone, mPass, mCode), true);
    }

    /**
     * finish after startActivity removes the registration screen, so going back from the login
     * screen does not return here.
     */
    private void goLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
