/*
 * Drives a two-step deposit screen that has a login panel and a payment panel, chosen by the
 * launching Intent's "type" extra. On open it fetches the deposit order number and price for the
 * stored user id. The login step posts phone, password and code, stores the returned user id and
 * switches to the payment panel. The confirm button pays the loaded order either directly through
 * ALPayClass or, for WEIXIN, by first fetching a prepay id for PayUtils. The activity hands itself
 * to both helpers and implements PayCallBack, whose success code opens MyResultActivity.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.bean.RegisterBean;
import com.solnelor.yiheuser.cart.bean.WeiXinPayBean;
import com.solnelor.yiheuser.mine.activity.other.MyResultActivity;
import com.solnelor.yiheuser.mine.bean.DeositBean;
import com.solnelor.yiheuser.payment.weixin.pay.PayUtils;
import com.solnelor.yiheuser.payment.zhifubao.ALPayClass;
import com.solnelor.yiheuser.payment.zhifubao.PayCallBack;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.http.operation.Z_RequestParams;
import com.solnelor.yiheuser.utils.tools.AhLog;
import com.solnelor.yiheuser.utils.tools.AhTost;
import com.solnelor.yiheuser.utils.tools.HelperUtils;
import com.solnelor.yiheuser.utils.tools.Login;

@AhView(R.layout.activity_myauthen)
public class My_AuthenticationActivity extends BaseActivity implements PayCallBack {


    /**
     * These fields stay null until the ViewInjector's inject assigns them, and return to null
     * after its reset.
     */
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
    @InjectView(R.id.m_lin_num2)
    LinearLayout mLinNum2;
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
    @InjectView(R.id.m_lin_num2_picer)
    TextView mLinNum2Picer;
    @InjectView(R.id.m_lin_num2_lin)
    LinearLayout mLinNum2Lin;
    @InjectView(R.id.zhi_Image)
    ImageView zhiImage;
    @InjectView(R.id.m_lin_num2_zhifubao_box)
    RadioButton mLinNum2ZhifubaoBox;
    @InjectView(R.id.m_lin_num2_zhifubao)
    RelativeLayout mLinNum2Zhifubao;
    @InjectView(R.id.wei_Image)
    ImageView weiImage;
    @InjectView(R.id.m_lin_num2_weixin_box)
    RadioButton mLinNum2WeixinBox;
    @InjectView(R.id.m_lin_num2_weixin)
    RelativeLayout mLinNum2Weixin;
    @InjectView(R.id.m_lin_num2_button)
    Button mLinNum2Button;
    /**
     * Trimmed snapshots of the login inputs, taken when the login or code button is tapped (mPass
     * also by the visibility toggle) and read by initHttpCodeLogin.
     */
    private String mPhone = "";
    private String mCode = "";
    private String mPass = "";
    /**
     * Stays null until getData succeeds, and serves as the sign that an order is loaded.
     */
    private String order_sn;
    /**
     * Turned into text by plain concatenation, so 99.5 shows as "￥ 99.5" and is sent to
     * ALPayClass.pay as "99.5", while 100 becomes "100.0".
     */
    private double price;

    /**
     * Only ZHIFUBAO and WEIXIN are ever assigned to mPayType in this class; the confirm button and
     * payCallBack fall to their default branches for any other value.
     */
    private final int ZHIFUBAO = 0;    //支付宝
    private final int WEIXIN = 1;    //微信
    private final int YUE = 2;    //余额
    private final int YINLIAN = 3;    //银联

    /**
     * Starts at ZHIFUBAO, so confirming without touching either payment row takes the ZHIFUBAO
     * path.
     */
    private int mPayType = ZHIFUBAO;    //0:支付宝  1:微信  2:余额 3:银联
    private String mPrepayId = "";
    private final String ZHIFUBAO_NAME = "易和支付";  //app名称
    private final String ZHIFUBAO_DETAILS = "商品详情"; //商品描述
    private String notifyUrl = "http://www.shop-app.example//api/alipay/notify";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The Intent must carry a "type" extra because equals is called on it directly. "1"
        // highlights step one and shows the login panel, "2" highlights step two and shows the
        // payment panel, and any other value leaves the layout as inflated.
        String type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            mMineOne.setImageResource(R.mipmap.jyj_sj_click2x);
            // 0xffec6a17 marks the current step and 0xff666666 the inactive one, the same ARGB
            // pairing initHttpCodeLogin uses when it advances to step two.
            mMineOne1.setTextColor(0xffec6a17);
            mMineOne2.setTextColor(0xffec6a17);
            mMineTwo.setImageResource(R.mipmap.jyj_sm2x);
            mMineTwo1.setTextColor(0xff666666);
            mMineTwo2.setTextColor(0xff666666);
            mRightLayout.setVisibility(View.VISIBLE);
            mLinNum2.setVisibility(View.GONE);
        }

        if (type.equals("2")) {
            mMineOne.setImageResource(R.mipmap.jyj_sj2x);
            mMineOne1.setTextColor(0xff666666);
            mMineOne2.setTextColor(0xff666666);
            mMineTwo.setImageResource(R.mipmap.jyj_yj_click2x);
            mMineTwo1.setTextColor(0xffec6a17);
            mMineTwo2.setTextColor(0xffec6a17);
            mRightLayout.setVisibility(View.GONE);
            mLinNum2.setVisibility(View.VISIBLE);
        }
        mTitle.setText("缴押金");
        // Toggling mMimaGone switches mLoginPass between visible and masked password input, and
        // swaps the checkbox background to match.
        mMimaGone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mLoginPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mMimaGone.setBackgroundResource(R.mipmap.mima_yes);
                } else {
                    mLoginPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mMimaGone.setBackgroundResource(R.mipmap.mima_no);
                }

                // Changing the input type can move the cursor, so the text is trimmed, written
                // back and the cursor placed at its end; for example "abc " becomes "abc" with the
                // cursor at 3. This also refreshes mPass.
                mPass = mLoginPass.getText().toString().trim();
                mLoginPass.setText(mPass);
                mLoginPass.setSelection(mPass.length());

            }
        });
        // Runs on every open, whatever the type, with whichever user id is stored at that moment.
        getData();
    }

    /**
     * 保证金接口
     */
    private void getData() {
        AsyHttpClicenUtils<DeositBean> f_asy = new AsyHttpClicenUtils<>(this, DeositBean.class, new IUpdateUI<DeositBean>() {
            @Override
            public void updata(DeositBean allData) {
                // On a failed response the server message is shown and order_sn stays as it was.
                // On success the data list must hold at least one element, since get(0) is read
                // without a size check.
                if (!allData.isSuccess()) {
                    AhTost.toast(My_AuthenticationActivity.this, allData.getMsg());
                    return;
                }
                DeositBean.DataBean dataBean = allData.getData().get(0);
                order_sn = dataBean.getOrder_sn();
                price = dataBean.getPrice();
                mLinNum2Picer.setText("￥ " + price);
                Log.i("yy-order_sn", order_sn);
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                AhTost.toast(My_AuthenticationActivity.this, exceptionType.getDetail());
            }
        });
        // The body comes from W_RequestParams.personal with the stored user id, so the order
        // returned belongs to whoever is logged in when this runs.
        f_asy.post("https://www.shop-app.example//api/dcposit/deposit", W_RequestParams.personal(UserInfoUtils.getId(this)), true);
    }

    @OnClick({R.id.m_title_return, R.id.m_title, R.id.m_right, R.id.m_mine_one, R.id.m_mine_one1, R.id.m_mine_one2,
            R.id.m_mine_two, R.id.m_mine_two1, R.id.m_mine_two2, R.id.m_mine_three, R.id.m_mine_three1, R.id.m_mine_two4,
            R.id.m_login_mobile, R.id.m_login_code, R.id.m_mark_btn, R.id.m_login_pass, R.id.m_mima_gone, R.id.m_login_login,
            R.id.m_right_layout, R.id.m_lin_num2_picer, R.id.m_lin_num2_lin, R.id.zhi_Image, R.id.m_lin_num2_zhifubao_box,
            R.id.m_lin_num2_zhifubao, R.id.wei_Image, R.id.m_lin_num2_weixin_box, R.id.m_lin_num2_weixin, R.id.m_lin_num2_button})
    public void onViewClicked(View view) {
        // Every injected view forwards here, but only the confirm button, the two payment rows
        // with their radio buttons, the login and code buttons, and the back arrow have cases;
        // other ids do nothing.
        switch (view.getId()) {
            case R.id.m_lin_num2_button:      //确认支付
                if (Login.goLogin(this)) {
                    // Runs only when Login.goLogin returns true. Without a loaded order the tap
                    // just re-requests it, and the user must tap again once the response has set
                    // order_sn, for example after logging in on the first panel.
                    if (order_sn == null) {
                        getData();
                        break;
                    }
                    // ZHIFUBAO pays at once with the stored price, while WEIXIN first needs a
                    // server round trip for a prepay id.
                    switch (mPayType) {
                        case ZHIFUBAO:
                            ALPayClass.getInstance().pay(this, this, order_sn, notifyUrl, ZHIFUBAO_NAME, ZHIFUBAO_DETAILS, price + "");
                            break;
                        case WEIXIN:
                            getWeiXinPrepayId();
                            break;

                        default:
                            break;
                    }
                }
                break;
            // Both radio buttons are set on every choice, so exactly one shows as checked
            // whichever of the button or its row was tapped.
            case R.id.m_lin_num2_weixin_box:
            case R.id.m_lin_num2_weixin:      //微信
                mPayType = WEIXIN;
                mLinNum2ZhifubaoBox.setChecked(false);
                mLinNum2WeixinBox.setChecked(true);
                break;
            case R.id.m_lin_num2_zhifubao_box:
            case R.id.m_lin_num2_zhifubao:     //支付宝
                mPayType = ZHIFUBAO;
                mLinNum2ZhifubaoBox.setChecked(true);
                mLinNum2WeixinBox.setChecked(false);
                break;
            case R.id.m_login_login:                //登录
                // The inputs are read and trimmed here because initHttpCodeLogin builds its
                // request from these fields, not from the views.
                mPhone = mLoginMobile.getText().toString().trim();
                mCode = mLoginCode.getText().toString().trim();
                mPass = mLoginPass.getText().toString().trim();
                initHttpCodeLogin();
                break;
            case R.id.m_mark_btn:                   //获取短信
                mPhone = mLoginMobile.getText().toString().trim();
                // The code request goes out only when HelperUtils.isMobileRight accepts the
                // trimmed number.
                if (HelperUtils.isMobileRight(this, mPhone)) {
                    HelperUtils.initHttpYzm(this, mPhone, mMarkBtn);
                }

                break;
            case R.id.m_title_return:              //返回键
                finish();
                break;


        }
    }

    /**
     * 手机登录
     */
    private void initHttpCodeLogin() {
        // On success it saves the returned id as text (42 becomes "42"), then switches to step two
        // exactly as type "2" does. It does not refetch the deposit, so order_sn may still be null
        // until the confirm button calls getData with the new id.
        AsyHttpClicenUtils<RegisterBean> f_asy = new AsyHttpClicenUtils<>(this,
                RegisterBean.class, new IUpdateUI<RegisterBean>() {
            @Override
            public void updata(RegisterBean allData) {
                if (!allData.isSuccess()) {
                    AhTost.toast(My_AuthenticationActivity.this, allData.getMsg());
                    return;
                }
                UserInfoUtils.setId(My_AuthenticationActivity.this,
                        allData.getData().get(0).getId() + "");
                mMineOne.setImageResource(R.mipmap.jyj_sj2x);
                mMineOne1.setTextColor(0xff666666);
                mMineOne2.setTextColor(0xff666666);
                mMineTwo.setImageResource(R.mipmap.jyj_yj_click2x);
                mMineTwo1.setTextColor(0xffec6a17);
                mMineTwo2.setTextColor(0xffec6a17);
                mRightLayout.setVisibility(View.GONE);
                mLinNum2.setVisibility(View.VISIBLE);
            }

            @Override
            public void sendFail(com.solnelor.yiheuser.utils.http.ExceptionType exceptionType) {
                AhTost.toast(My_AuthenticationActivity.this, exceptionType.getDetail());
            }
        });
        f_asy.post("https://www.shop-app.example//api/login/lostpwd",
                W_RequestParams.forgetPass(mPhone, mPass, mCode), true);
    }


    /**
     * 获取微信预支付ID
     */
    private void getWeiXinPrepayId() {
        //请求接口

        AsyHttpClicenUtils<WeiXinPayBean> asy = new AsyHttpClicenUtils<>(this, WeiXinPayBean.class, new IUpdateUI<WeiXinPayBean>() {
            @Override
            public void updata(WeiXinPayBean allData) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                    return;
                }
                mPrepayId = allData.getData().get(0).getPrepay_id();
                // A null or empty prepay id is only logged, and the payment stops without a
                // message to the user.
                if (mPrepayId == null || mPrepayId.equals("")) {
                    Log.e("PaymentActivity:", "预支付Id为空");
                    return;
                }
                PayUtils.getInstance().startWxPay(My_AuthenticationActivity.this, My_AuthenticationActivity.this, mPrepayId);
            }

            @Override
            public void sendFail(com.solnelor.yiheuser.utils.http.ExceptionType exceptionType) {
                AhLog.e("ExceptionType", "ExceptionType");
                toast(exceptionType.getDetail());
            }
        });
        Log.e("post:::", "post::::::" + order_sn);
        asy.post("https://www.shop-app.example//api/weixin/index", Z_RequestParams.weiXinPay(order_sn), true);
    }

    /**
     * Code 0 opens MyResultActivity and closes this screen, 1 and 2 only show a toast, and any
     * other code is ignored.
     */
    @Override
    public void payCallBack(int code) {
        switch (code) {
            case 0:
                toast("支付成功");
                // The result page gets the label for the chosen mPayType and the price text as
                // displayed, e.g. "￥ 99.5"; for any other mPayType the toast shows but the screen
                // stays open.
                switch (mPayType) {
                    case ZHIFUBAO:
                        Intent intent2 = new Intent(this, MyResultActivity.class);
                        intent2.putExtra("z_name", "支付宝");
                        intent2.putExtra("z_price", mLinNum2Picer.getText().toString());
                        startActivity(intent2);
                        finish();
                        break;
                    case WEIXIN:
                        Intent intent = new Intent(this, MyResultActivity.class);
                        intent.putExtra("z_name", "微信支付");
                        intent.putExtra("z_price", mLinNum2Picer.getText().toString());
                        startActivity(intent);
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                toast("支付失败");
                break;
            case 2:
                toast("取消支付");
                break;

            default:
                break;
        }
    }
}
