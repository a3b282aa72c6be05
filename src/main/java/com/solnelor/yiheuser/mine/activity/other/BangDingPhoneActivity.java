/*
 * Binds a phone number to an account. The user enters a phone number, an SMS code and the password
 * twice, and a checkbox toggles whether the first password is visible. The code button checks the
 * number and then asks HelperUtils to request a code. The submit button checks the fields in order
 * (phone, code, both passwords, match) and posts them to the bind endpoint. The "id" intent extra
 * decides the request: when it equals "0", the social profile extras are sent too. On success the
 * id of the first returned data item is stored through UserInfoUtils, and when there is no "index"
 * extra, MainActivity opens and this screen closes.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.mine.bean.BaseBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.tools.AhTost;
import com.solnelor.yiheuser.utils.tools.HelperUtils;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Names the layout for this screen; the injected fields below match the ids that the generated
 * ViewInjector looks up in it.
 */
@AhView(R.layout.activity_bang_ding_phone)
public class BangDingPhoneActivity extends BaseActivity {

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
    @InjectView(R.id.m_login_again_pass)
    EditText mLoginAgainPass;
    @InjectView(R.id.m_mima_gone)
    CheckBox mMimaGone;
    @InjectView(R.id.m_bottom_text)
    HtmlTextView mBottomText;
    @InjectView(R.id.m_login_login)
    Button mLoginLogin;
    @InjectView(R.id.m_right_layout)
    LinearLayout mRightLayout;
    /**
     * Hold trimmed field text; the submit branch rereads all four fields before validating, so
     * values from an earlier click are not sent.
     */
    private String mPhone = "", mPass = "", mAgainPass = "", mCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText("绑定手机号");
        // The hint is HTML so the customer service text can be a bold tel: link inside the
        // rendered message.
        mBottomText.setHtml("<font size = 12 color= 666666>设置手机验证后，可用于快速找回密码及支付密码。验证身份遇到问题？您可以<font>" +
                "  <B><a href=\"tel:400-000-0000\" >联系客服</a></B> ");

        mMimaGone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked switches the password field to the visible-password variation and shows
                // the open icon; unchecked masks it again.
                if (isChecked) {//显示
                    mLoginPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mMimaGone.setBackgroundResource(R.mipmap.mima_yes);
                } else {
                    mLoginPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mMimaGone.setBackgroundResource(R.mipmap.mima_no);
                }
                // Writes the trimmed text back and moves the cursor to its end, so typing
                // continues after the last character; for example " ab" becomes "ab" with the
                // cursor at 2.
                mPass = mLoginPass.getText().toString().trim();
                mLoginPass.setText(mPass);
                mLoginPass.setSelection(mPass.length());
            }
        });
    }

    @OnClick({R.id.m_title_return, R.id.m_mark_btn, R.id.m_login_login})
    public void onClick(View view) {
        // One handler serves the return icon, the code button and the submit button, telling them
        // apart by view id.
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_mark_btn:
                mPhone = mLoginMobile.getText().toString().trim();
                // A code is requested only when HelperUtils.isMobileRight accepts the number; the
                // code button itself is handed to the helper along with the number.
                if (HelperUtils.isMobileRight(this, mPhone)) {
                    HelperUtils.initHttpYzm(this, mPhone, mMarkBtn);
                }
                break;
            case R.id.m_login_login:
                mPhone = mLoginMobile.getText().toString().trim();
                mCode = mLoginCode.getText().toString().trim();
                mPass = mLoginPass.getText().toString().trim();
                mAgainPass = mLoginAgainPass.getText().toString().trim();
                // Checks run in a fixed order, and the first one that fails shows its toast and
                // stops. For example, with a phone number entered but no code, the "enter the
                // code" toast appears and the passwords are not checked.
                if (TextUtils.isEmpty(mPhone)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(mCode)) {
                        Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    } else {
                        // An empty first or second password gives the same toast.
                        if (TextUtils.isEmpty(mPass) || TextUtils.isEmpty(mAgainPass)) {
                            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                        } else {
                            // Both passwords were trimmed above, so "abc " and "abc" count as
                            // equal.
                            if (TextUtils.equals(mPass, mAgainPass)) {
                                // 绑定手机号接口
                                initHttpRegister();
                            } else {
                                Toast.makeText(this, "2次输入的密码不一致", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                break;
        }
    }


    private void initHttpRegister() {
        // The callback gets the parsed BaseBean in updata, or an ExceptionType in sendFail when
        // the request itself fails.
        AsyHttpClicenUtils<BaseBean> f_asy = new AsyHttpClicenUtils<BaseBean>(this,
                BaseBean.class, new IUpdateUI<BaseBean>() {
            @Override
            public void updata(BaseBean allData) {
                if (allData.isSuccess()) {
                    // Stores the id from the first entry of the response data as the current user
                    // before leaving.
                    UserInfoUtils.setId(BangDingPhoneActivity.this, allData.getData().get(0).getId());
                    goLogin();
                } else {
                    AhTost.toast(BangDingPhoneActivity.this, allData.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                AhTost.toast(BangDingPhoneActivity.this, exceptionType.getDetail());
            }
        });
        // An "id" extra of exactly "0" selects the request that also carries openid, type, sex,
        // nickname and img. Any other value, including a missing extra, which TextUtils.equals
        // treats as unequal, sends just the id, both passwords, the phone and the code.
        if (TextUtils.equals(getIntent().getStringExtra("id"), "0")) {
            // In this branch id is the string "0" taken from the extra.
            String id = getIntent().getStringExtra("id"),
                    openid = getIntent().getStringExtra("openid"),
                    type = getIntent().getStringExtra("type"),
                    sex = getIntent().getStringExtra("sex"),
                    name = getIntent().getStringExtra("nickname"),
                    img = getIntent().getStringExtra("img");
            f_asy.post("https://www.shop-backend.example//api/user/bindtell", W_RequestParams.bangDing(id, mPass, mAgainPass, mPhone, mCode,
                    openid, type, sex, name, img), true);
        } else {
            f_asy.post("https://www.shop-backend.example//api/user/bindtell", W_RequestParams.bangDing(getIntent().getStringExtra("id"), mPass, mAgainPass, mPhone, mCode), true);
        }
    }

    private void goLogin() {
        // When the launching intent carries an "index" extra, nothing happens here and the screen
        // stays open after a successful bind.
        if (getIntent().getStringExtra("index") == null) {
            Intent intent = new Intent(BangDingPhoneActivity.this, MainActivity.class);
            // MainActivity receives index "0".
            intent.putExtra("index", "0");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press finishes the screen and consumes the event; other keys and actions go
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
