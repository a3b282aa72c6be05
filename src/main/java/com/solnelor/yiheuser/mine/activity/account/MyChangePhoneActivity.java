/*
 * Moves a user's account to a new phone number in three steps, shown as panels on one screen. Step
 * one sends a code to the stored number and posts that code with the user id. On success the
 * screen hides the first panel, shows the second and highlights the second indicator. Step two
 * sends a code to a number the user types, then posts that number and code. On success it shows
 * the third panel, whose button opens the main screen. Both steps share the phone and code fields,
 * and whichever button is tapped overwrites them.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.mine.bean.ChangePhoneFirstBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.tools.AhTost;
import com.solnelor.yiheuser.utils.tools.HelperUtils;

import org.sufficientlysecure.htmltextview.HtmlTextView;

@AhView(R.layout.activity_my_change_phone)
public class MyChangePhoneActivity extends BaseActivity {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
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
    @InjectView(R.id.m_mine_edt_code1)
    EditText mMineEdtCode1;
    @InjectView(R.id.m_get_code)
    Button mGetCode;
    @InjectView(R.id.m_tishi)
    TextView mTishi;
    @InjectView(R.id.m_mine_btn_next)
    Button mMineBtnNext;
    @InjectView(R.id.m_lin_num1)
    LinearLayout mLinNum1;
    @InjectView(R.id.m_mine_edt_phone)
    EditText mMineEdtPhone;
    @InjectView(R.id.m_mine_edt_code2)
    EditText mMineEdtCode2;
    @InjectView(R.id.m_get_code2)
    Button mGetCode2;
    @InjectView(R.id.m_tishi2)
    TextView mTishi2;
    @InjectView(R.id.m_mine_btn_next2)
    Button mMineBtnNext2;
    @InjectView(R.id.m_lin_num2)
    LinearLayout mLinNum2;
    @InjectView(R.id.m_three_icon)
    ImageView mThreeIcon;
    @InjectView(R.id.m_mine_btn_next3)
    Button mMineBtnNext3;
    @InjectView(R.id.m_lin_num3)
    RelativeLayout mLinNum3;
    /**
     * Each get-code or next branch of onClick sets these right before the request that reads them,
     * so their values reflect the last button tapped.
     */
    String phone = "";
    String code = "";
    @InjectView(R.id.m_bottom_text)
    HtmlTextView mBottomText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText("手机换绑");
        // HtmlTextView renders this markup, which includes a bold tel: link after the hint
        // sentence.
        mBottomText.setHtml(
                "<font size = 12 color= 666666>" +
                        "设置手机验证后，可用于快速找回密码及支付密码。验证身份遇到问题？您可以" +
                        "<font>" + "  <B><a href=\"tel:400-555-0100\" >" + "联系客服" + "</a></B> "
        );
    }


    @OnClick({R.id.m_title_return, R.id.m_get_code, R.id.m_mine_btn_next, R.id.m_get_code2, R.id.m_mine_btn_next2, R.id.m_mine_btn_next3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_get_code:
                // The first code goes to the number already stored for the user, not to anything
                // typed on screen.
                phone = UserInfoUtils.getPhone(this);
                if (HelperUtils.isMobileRight(this, phone)) {
                    HelperUtils.initHttpYzm(this, phone, mGetCode);
                }
                break;
            case R.id.m_get_code2:
                // The second code goes to the number typed in the new-number field; isMobileRight
                // gates the request, so nothing is sent unless that check returns true.
                phone = mMineEdtPhone.getText().toString().trim();
                if (HelperUtils.isMobileRight(this, phone)) {
                    HelperUtils.initHttpYzm(this, phone, mGetCode2);
                }
                break;
            case R.id.m_mine_btn_next:
                // Only the code is read here; initHttpChangePhone sends it with the stored user id
                // and no phone number.
                code = mMineEdtCode1.getText().toString().trim();
                initHttpChangePhone();
                break;
            case R.id.m_mine_btn_next2:
                // The phone is read from the field again, so if the user edited it after
                // requesting the code, the request carries the edited number.
                phone = mMineEdtPhone.getText().toString().trim();
                code = mMineEdtCode2.getText().toString().trim();
                initHttpChangePhone1();
                break;
            case R.id.m_mine_btn_next3:
                // Opens the main screen with a plain intent carrying no extras.
                Intent intent = new Intent(MyChangePhoneActivity.this, MainActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void initHttpChangePhone() {
        AsyHttpClicenUtils<ChangePhoneFirstBean> f_asy = new AsyHttpClicenUtils<>(this, ChangePhoneFirstBean.class, new IUpdateUI<ChangePhoneFirstBean>() {
            @Override
            public void updata(ChangePhoneFirstBean allData) {
                // On failure the first panel stays in place, so the user can try again; the
                // account-disabled message also clears the stored user id.
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(MyChangePhoneActivity.this, "");
                    }
                    AhTost.toast(MyChangePhoneActivity.this, allData.getMsg());
                    return;
                } else {
                    AhTost.toast(MyChangePhoneActivity.this, allData.getMsg());
                    // Success advances the indicator. Step one's icon and labels go to the plain
                    // icon and gray 0xff666666, and step two's go to the highlighted icon and
                    // 0xffEC6A17; both are fully opaque ARGB values.
                    mMineOne.setImageResource(R.mipmap.sjhb_icon1);
                    mMineOne1.setTextColor(0xff666666);
                    mMineOne2.setTextColor(0xff666666);

                    mMineTwo.setImageResource(R.mipmap.sjhb_icon2_click);
                    mMineTwo1.setTextColor(0xffEC6A17);
                    mMineTwo2.setTextColor(0xffEC6A17);

                    // Hiding mLinNum1 and showing mLinNum2 is what moves the user to step two; no
                    // other state records the current step.
                    mLinNum1.setVisibility(View.GONE);
                    mLinNum2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                AhTost.toast(MyChangePhoneActivity.this, "修改失败");
            }
        });
        // Step one posts only the stored user id and the code; replies arrive in updata and
        // transport failures in sendFail.
        f_asy.post("https://www.api-host.example//api/user/doChangeMobile", W_RequestParams.changePhoneFrist(UserInfoUtils.getId(this), code), true);
    }

    /**
     * Step two uses the same reply handling as step one. On success it hides mLinNum2, shows
     * mLinNum3 and moves the highlight to the third indicator, coloring mMineThree1 and mMineTwo4.
     */
    private void initHttpChangePhone1() {//第二步
        AsyHttpClicenUtils<ChangePhoneFirstBean> f_asy = new AsyHttpClicenUtils<>(this, ChangePhoneFirstBean.class, new IUpdateUI<ChangePhoneFirstBean>() {
            @Override
            public void updata(ChangePhoneFirstBean allData) {
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(MyChangePhoneActivity.this, "");
                    }
                    AhTost.toast(MyChangePhoneActivity.this, allData.getMsg());
                    return;
                } else {
                    AhTost.toast(MyChangePhoneActivity.this, allData.getMsg());
                    mMineTwo.setImageResource(R.mipmap.sjhb_icon2);
                    mMineTwo1.setTextColor(0xff666666);
                    mMineTwo2.setTextColor(0xff666666);
                    mLinNum2.setVisibility(View.GONE);
                    mLinNum3.setVisibility(View.VISIBLE);

                    mMineThree.setImageResource(R.mipmap.sjhb_icon3_click);
                    mMineThree1.setTextColor(0xffEC6A17);
                    mMineTwo4.setTextColor(0xffEC6A17);
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                AhTost.toast(MyChangePhoneActivity.this, "修改失败");
            }
        });
        // Posts the stored user id with the phone and code read when the second next button was
        // tapped.
        f_asy.post("https://www.api-host.example//api/user/doChangeMobile1", W_RequestParams.changePhoneScened(UserInfoUtils.getId(this), phone, code), true);
    }
}
