/*
 * Lets a user reset a forgotten password with a phone number, a verification code and a new
 * password. onClick routes by view id. The code button checks the number and asks HelperUtils to
 * send a code. The submit button copies the trimmed fields into mPhone, mCode and mPass and posts
 * them. The reply either shows the server message, or stores the returned user id and closes the
 * screen.
 */
package com.solnelor.yiheuser.ahpublic.activity;

import android.os.Bundle;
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
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.tools.AhTost;
import com.solnelor.yiheuser.utils.tools.HelperUtils;

@AhView(R.layout.activity_forget_pass)//加载的布局文件
public class ForgetPassActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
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
    @InjectView(R.id.m_login_login)
    Button mLoginLogin;
    @InjectView(R.id.m_right_layout)
    LinearLayout mRightLayout;

    /**
     * initHttpCodeLogin sends whatever these hold, so they are filled from the form just before it
     * runs.
     */
    private String mPhone = "";
    private String mCode = "";
    private String mPass = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText("忘记密码");
        mMimaGone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 144 is the visible-password text variation, so the text shows. 129 is the
                    // text class 1 plus the password variation 128, which masks the text again.
                    mLoginPass.setInputType(144);
                    mMimaGone.setBackgroundResource(R.mipmap.mima_yes);
                } else {
                    mLoginPass.setInputType(129);
                    mMimaGone.setBackgroundResource(R.mipmap.mima_no);
                }
                // Writes the trimmed text back and moves the cursor to its end, so " ab " becomes
                // "ab" with the cursor at 2. The index is valid because the field now holds
                // exactly mPass.
                mPass = mLoginPass.getText().toString().trim();
                mLoginPass.setText(mPass);
                mLoginPass.setSelection(mPass.length());
            }
        });
    }

    @OnClick({R.id.m_login_login, R.id.m_mark_btn, R.id.m_title_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_login_login:
                mPhone = mLoginMobile.getText().toString().trim();//手机号码
                mCode = mLoginCode.getText().toString().trim();//验证码
                mPass = mLoginPass.getText().toString().trim();//密码
                initHttpCodeLogin();
                break;
            case R.id.m_mark_btn:
                mPhone = mLoginMobile.getText().toString().trim();
                // A code is requested only for a number that isMobileRight accepts, and the button
                // is handed to the helper as well.
                if (HelperUtils.isMobileRight(this, mPhone)) {
                    HelperUtils.initHttpYzm(this, mPhone, mMarkBtn);
                }
                break;
            case R.id.m_title_return:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 修改密码
     */
    private void initHttpCodeLogin() {
        AsyHttpClicenUtils<RegisterBean> f_asy = new AsyHttpClicenUtils<RegisterBean>(this, RegisterBean.class, new IUpdateUI<RegisterBean>() {
            @Override
            public void updata(RegisterBean allData) {
                // A failed result shows the server's message and leaves the screen open for
                // another try.
                if (!allData.isSuccess()) {
                    AhTost.toast(ForgetPassActivity.this, allData.getMsg());
                    return;
                }
                // Reads the id of the first data entry, so a successful response must carry at
                // least one entry.
                UserInfoUtils.setId(ForgetPassActivity.this, allData.getData().get(0).getId() + "");
                AhTost.toast(ForgetPassActivity.this, "修改成功");
                finish();
            }

            @Override
            public void sendFail(ExceptionType type) {
                AhTost.toast(ForgetPassActivity.this, type.getDetail());
            }
        });
        // Passes phone, new password and code to forgetPass in that order.
        f_asy.post("https://www.app-service.example//api/login/lostpwd", W_RequestParams.forgetPass(mPhone, mPass, mCode), true);
    }
}
