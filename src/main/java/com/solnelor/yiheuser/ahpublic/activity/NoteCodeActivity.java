/*
 * Logs a user in with a phone number and a code sent by text message. The send-code button checks
 * the typed number and passes it to HelperUtils to request a code. The login button copies both
 * inputs into mPhone and mCode and posts them to the login endpoint. On a successful reply, the id
 * of the first returned record is stored through UserInfoUtils and MainActivity is started. A
 * rejected reply or a failed request only shows a toast.
 */
package com.solnelor.yiheuser.ahpublic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.tools.AhTost;
import com.solnelor.yiheuser.utils.tools.HelperUtils;

@AhView(R.layout.activity_note_code)
public class NoteCodeActivity extends BaseActivity{

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_login_mobile)
    EditText mLoginMobile;
    @InjectView(R.id.m_login_pass)
    EditText mLoginPass;
    @InjectView(R.id.m_mark_btn)
    Button mMarkBtn;
    @InjectView(R.id.m_login_btn_right)
    Button mLoginBtnRight;
    @InjectView(R.id.m_right_layout)
    LinearLayout mRightLayout;
    /**
     * Both start empty and are overwritten from the input boxes on each click, so they always hold
     * the trimmed values of the latest request.
     */
    private String mPhone="";
    private String mCode="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView calls setText on mTitle, so the view must already be bound here, or a
        // NullPointerException is thrown.
        initView();
    }

    private void initView() {
        mTitle.setText("短信验证码登录");
    }


    @OnClick({R.id.m_title_return, R.id.m_login_btn_right,R.id.m_mark_btn})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_login_btn_right://登录
                // trim drops leading and trailing spaces, so a number typed with a stray space is
                // sent the same as one without.
                mPhone = mLoginMobile.getText().toString().trim();
                mCode = mLoginPass.getText().toString().trim();
                initHttpCodeLogin();
                break;
            case R.id.m_mark_btn:
                mPhone = mLoginMobile.getText().toString().trim();
                // The code request goes out only when isMobileRight accepts the number; mMarkBtn
                // is handed over with it.
                if (HelperUtils.isMobileRight(this,mPhone)) {//验证手机号
                    HelperUtils.initHttpYzm(this,mPhone,mMarkBtn);//获取验证码
                }
                break;
        }
    }

    private void initHttpCodeLogin() {

        // updata receives the parsed RegisterBean, and sendFail receives request failures. When
        // isSuccess is false, the server's message is shown and the method returns before any id
        // is saved.
        AsyHttpClicenUtils<RegisterBean> f_asy = new AsyHttpClicenUtils<RegisterBean>(this, RegisterBean.class, new IUpdateUI<RegisterBean>() {
            @Override
            public void updata(RegisterBean allData) {
                if (!allData.isSuccess()) {
                    AhTost.toast(NoteCodeActivity.this,allData.getMsg());
                    return;
                }
                // The id comes from element 0 of the returned data list, and appending "" turns it
                // into the String that setId takes.
                UserInfoUtils.setId(NoteCodeActivity.this,allData.getData().get(0).getId()+"");
                AhTost.toast(NoteCodeActivity.this,"登陆成功");
                Intent mIntent = new Intent(NoteCodeActivity.this, MainActivity.class);
                startActivity(mIntent);

            }

            @Override
            public void sendFail(ExceptionType exceptionType) {

                AhTost.toast(NoteCodeActivity.this,exceptionType.getDetail());
            }
        });
        // W_RequestParams.codeLogin builds the body from phone and code in that order; the
        // trailing true is passed through to post unchanged.
        f_asy.post("https://www.app-backend.example//api/login/loginnote", W_RequestParams.codeLogin(mPhone,mCode),true);
    }
}
