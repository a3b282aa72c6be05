/*
 * Real-name verification screen where the user types a name and an ID-card number and submits them
 * to the server. onCreate sets the title. A tap on the return arrow closes the screen. A tap on
 * the submit button checks that both fields hold text, and only then does getDatas post them
 * together with the stored user id. A successful reply shows the server's message and closes the
 * screen, a rejected reply only shows the message, and a transport failure is only logged.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.solnelor.yiheuser.mine.bean.BaseBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.Z_RequestParams;
import com.solnelor.yiheuser.utils.tools.AhLog;

@AhView(R.layout.activity_auth_yes)
public class MyAuthenticationActivity extends BaseActivity {


    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_mine_one)
    ImageView mMineOne;
    @InjectView(R.id.m_mine_one1)
    TextView mMineOne1;
    @InjectView(R.id.m_mine_one2)
    TextView mMineOne2;
    @InjectView(R.id.m_mine_two)
    ImageView mMineTwo;
    @InjectView(R.id.m_mine_two1)
    TextView mMineTwo1;
    @InjectView(R.id.m_mine_two2)
    TextView mMineTwo2;
    @InjectView(R.id.m_mine_three)
    ImageView mMineThree;
    @InjectView(R.id.m_mine_three1)
    TextView mMineThree1;
    @InjectView(R.id.m_mine_two4)
    TextView mMineTwo4;
    @InjectView(R.id.m_lin_num2_lin)
    LinearLayout mLinNum2Lin;
    @InjectView(R.id.m_lin_num2_button)
    Button mLinNum2Button;
    @InjectView(R.id.m_lin_num2)
    LinearLayout mLinNum2;
    @InjectView(R.id.m_auth_name)
    EditText mAuthName;
    @InjectView(R.id.m_auth_cd)
    EditText mAuthCd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView dereferences mTitle, so it must run after super.onCreate rather than before it.
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText("实名认证");
    }

    private void getDatas() {
        AsyHttpClicenUtils<BaseBean> asy = new AsyHttpClicenUtils<>(MyAuthenticationActivity.this, BaseBean.class,
                new IUpdateUI<BaseBean>() {
                    @Override
                    public void updata(BaseBean allData) {
                        // Both branches toast the server's message. Only success also calls
                        // finish(), so after a rejection the typed name and number stay in place
                        // for correction.
                        if (!allData.isSuccess()) {
                            toast(allData.getMsg());
                        } else {
                            toast(allData.getMsg());
                            finish();
                        }

                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType) {
                        // On a transport failure the user sees no message and the screen stays
                        // open; only a log line records it.
                        AhLog.e("ExceptionType", "ExceptionType");
                    }
                });
        // The name and number are read from the EditTexts at send time, so the request carries the
        // text as it is when the button is pressed.
        asy.post("https://www.shop-api.example//api/user/user_auth", Z_RequestParams.shiming(UserInfoUtils.getId(this),mAuthName.getText().toString(),mAuthCd.getText().toString()), true);
    }
    @OnClick({R.id.m_title_return, R.id.m_lin_num2_button})
    public void onViewClicked(View view) {
        // Only the two ids bound with click listeners reach this switch; any other id falls
        // through with no effect.
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_lin_num2_button:
                // The name is checked first, so when both fields are empty only the name prompt
                // appears. TextUtils.isEmpty is false for whitespace-only text, so "  " passes
                // this check and is sent.
                if (TextUtils.isEmpty(mAuthName.getText().toString())) {
                    toast("请填写姓名");
                } else if (TextUtils.isEmpty(mAuthCd.getText().toString())) {
                    toast("请填写身份证号");
                } else {
                    getDatas();
                }
                break;
        }
    }
}
