/*
 * Lets a logged-in user set a new password after confirming a verification code. onCreate shows
 * the stored phone number in masked form and wires two eye checkboxes that switch each password
 * field between hidden and visible text. onClick handles the back arrow and requests a code for
 * the stored phone. For the submit button, it reads the code and both passwords into fields and
 * posts them with the user id through initHttpalterpass. The server's reply decides the outcome:
 * its error message is shown, or a success toast is shown and the screen closes.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.mine.bean.BaseBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.tools.AhTost;
import com.solnelor.yiheuser.utils.tools.HelperUtils;

@AhView(R.layout.activity_chage_password)
public class ChagePasswordActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_mine_edt_code1)
    EditText mMineEdtCode1;
    @InjectView(R.id.m_get_code)
    Button mGetCode;
    @InjectView(R.id.m_login_pass)
    EditText mLoginPass;
    @InjectView(R.id.m_mima_gone)
    CheckBox mMimaGone;
    @InjectView(R.id.m_mine_btn_next)
    Button mMineBtnNext;
    @InjectView(R.id.m_change_pass_phone)
    TextView mChangePassPhone;
    @InjectView(R.id.m_login_repass)
    EditText mLoginRepass;
    @InjectView(R.id.m_mima_regone)
    CheckBox mMimaRegone;
    /**
     * The submit branch of onClick refreshes phone, mCode, mPass and mRepass just before
     * initHttpalterpass reads them; the eye listeners also overwrite mPass and mRepass when
     * toggled.
     */
    String phone;
    String mCode;
    String mPass;
    String mRepass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText("修改密码");
        //设置密码眼睛
        mMimaGone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    mLoginPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mMimaGone.setBackgroundResource(R.mipmap.mima_yes);
                } else {
                    mLoginPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mMimaGone.setBackgroundResource(R.mipmap.mima_no);
                }
                // Changing the input type moves the cursor. Reading the text back, trimming it,
                // setting it again and moving the selection to its end puts the cursor at the end.
                // As a side effect, this removes leading and trailing spaces typed in the field.
                mPass = mLoginPass.getText().toString().trim();
                mLoginPass.setText(mPass);
                mLoginPass.setSelection(mPass.length());

            }
        });
        mMimaRegone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    mLoginRepass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mMimaRegone.setBackgroundResource(R.mipmap.mima_yes);
                } else {
                    mLoginRepass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mMimaRegone.setBackgroundResource(R.mipmap.mima_no);
                }
                mRepass = mLoginRepass.getText().toString().trim();
                mLoginRepass.setText(mRepass);
                mLoginRepass.setSelection(mRepass.length());

            }
        });


        phone = UserInfoUtils.getPhone(this);

        // Keeps the first three characters and everything from index 7 on, so an 11-digit number
        // such as 13812345678 shows as 138****5678. The stored phone must be at least 7 characters
        // long, or substring throws.
        String maskNumber = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());

        mChangePassPhone.setText(maskNumber);
    }

    @OnClick({R.id.m_title_return, R.id.m_get_code, R.id.m_mima_gone, R.id.m_mine_btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_get_code:
                phone = UserInfoUtils.getPhone(this);
                if (HelperUtils.isMobileRight(this, phone)) {
                    HelperUtils.initHttpYzm(this, phone, mGetCode);
                }
                break;
            // This checkbox's visibility switching is done by its checked-change listener, so the
            // click itself needs no action.
            case R.id.m_mima_gone:

                break;
            case R.id.m_mine_btn_next:
                // All inputs are read fresh on each tap so the request carries what is on screen
                // now; no local checks are made here, and the values go out as entered.
                phone = UserInfoUtils.getPhone(this);
                mCode = mMineEdtCode1.getText().toString().trim();
                mPass = mLoginPass.getText().toString().trim();
                mRepass = mLoginRepass.getText().toString().trim();
                initHttpalterpass();
                break;
        }
    }

    private void initHttpalterpass() {
        AsyHttpClicenUtils<BaseBean> f_asy = new AsyHttpClicenUtils<>(this, BaseBean.class, new IUpdateUI<BaseBean>() {
            @Override
            public void updata(BaseBean allData) {
                // A failed reply whose message is exactly the account-disabled text also clears
                // the stored user id before the message is shown.
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(ChagePasswordActivity.this, "");
                    }
                    AhTost.toast(ChagePasswordActivity.this, allData.getMsg());
                    return;
                } else {
                    AhTost.toast(ChagePasswordActivity.this, "修改成功");
                    finish();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                AhTost.toast(ChagePasswordActivity.this, "修改失败");
            }
        });
        // Sends the stored user id with the values read in onClick; the reply arrives in updata
        // or, if the request fails, in sendFail.
        f_asy.post("https://www.api-host.example//api/user/doeditpwd", W_RequestParams.alterPass(UserInfoUtils.getId(this), phone, mCode, mPass, mRepass), true);
    }
}
