/*
 * Settles an order: it reads the order details from the launching Intent, shows start time,
 * duration and price, and lets the user pick points, balance, Alipay or WeChat before confirming.
 * mPayType holds the pick. The row branches of onViewClicked write it, and its confirm branch
 * reads it. Points and balance go to the server through getCommite. Alipay starts directly, and
 * WeChat first fetches a prepay id in getWeiXinPrepayId. The two third-party channels report back
 * through payCallBack. On success both paths open MyResultActivity_1 with a name and price and
 * finish this screen. initView runs after super.onCreate and writes straight into the injected
 * widgets.
 */
package com.solnelor.yiheuser.map.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.cart.bean.WeiXinPayBean;
import com.solnelor.yiheuser.mine.activity.other.MyResultActivity_1;
import com.solnelor.yiheuser.mine.bean.BaseBean;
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
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;
import com.solnelor.yiheuser.utils.tools.Login;

@AhView(R.layout.activity_junction)
public class JunctionActivity extends BaseActivity implements PayCallBack {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_junction_number)
    TextView mJunctionNumber;
    @InjectView(R.id.m_junction_state)
    TextView mJunctionState;
    @InjectView(R.id.m_junction_time)
    TextView mJunctionTime;
    @InjectView(R.id.m_junction_time2)
    TextView mJunctionTime2;
    @InjectView(R.id.m_junction_text)
    TextView mJunctionText;
    @InjectView(R.id.m_junction_jifen)
    RadioButton mJunctionJifen;
    @InjectView(R.id.yu_Image)
    ImageView yuImage;
    @InjectView(R.id.m_yu_text)
    TextView mYuText;
    @InjectView(R.id.m_yu_num)
    TextView mYuNum;
    @InjectView(R.id.m_junction_yue)
    RadioButton mJunctionYue;
    @InjectView(R.id.m_yu_rl)
    RelativeLayout mYuRl;
    @InjectView(R.id.zhi_Image)
    ImageView zhiImage;
    @InjectView(R.id.m_junction_zhifubao)
    RadioButton mJunctionZhifubao;
    @InjectView(R.id.zhifubao)
    RelativeLayout zhifubao;
    @InjectView(R.id.wei_Image)
    ImageView weiImage;
    @InjectView(R.id.m_junction_weixin)
    RadioButton mJunctionWeixin;
    @InjectView(R.id.weixin)
    RelativeLayout weixin;
    @InjectView(R.id.yin_Image)
    ImageView yinImage;
    @InjectView(R.id.m_yinlian_pay)
    RadioButton mYinlianPay;
    @InjectView(R.id.yinlian)
    RelativeLayout yinlian;
    @InjectView(R.id.m_junction_button)
    Button mJunctionButton;
    @InjectView(R.id.ji_Image)
    ImageView jiImage;
    @InjectView(R.id.m_jinfen)
    TextView mJinfen;
    @InjectView(R.id.jifen)
    RelativeLayout jifen;
    @InjectView(R.id.m_yue)
    TextView mYue;
    /**
     * 支付宝 账户名
     */
    private final String ZHIFUBAO_NAME = "示例支付";
    /**
     * 支付宝 商品明细
     */
    private final String ZHIFUBAO_DETAILS = "商品详情";
    /**
     * 支付宝支付成功回调地址
     */
    private String notifyUrl = "https://www.pay-demo.example//api/alipay/notify";

    /**
     * These are raw strings from the Intent extras. They are parsed only where they are displayed
     * or compared, so a missing extra surfaces as an exception at that point.
     */
    private String t_time_length;
    private String t_account;
    private String t_jifen;
    private String t_integral_price;
    private String t_real_price;
    private String t_orderon;
    /**
     * Filled from the server reply in getWeiXinPrepayId and handed to PayUtils. It stays empty
     * until a WeChat payment is requested.
     */
    private String mPrepayId = "";
    /**
     * 支付宝
     */
    private final int ZHIFUBAO = 2;
    /**
     * 微信
     */
    private final int WEIXIN = 3;
    /**
     * 余额支付
     */
    private final int YUE = 1;
    /**
     * 银联支付
     */
    private final int YINLIAN = 0;
    /**
     * 当前选择的支付方式
     */
    private int mPayType = YINLIAN;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }


    /**
     * Integer.parseInt and Double.parseDouble below throw if t_time_length or t_real_price is
     * absent or not numeric, so the caller must supply every extra read here.
     */
    private void initView() {
        mTitle.setText("结算");
        Intent intent = getIntent();
        t_time_length = intent.getStringExtra("t_time_length");
        t_account = intent.getStringExtra("t_account");
        t_jifen = intent.getStringExtra("t_jifen");
        t_integral_price = intent.getStringExtra("t_integral_price");
        t_real_price = intent.getStringExtra("t_real_price");

        String t_bicycle_number = intent.getStringExtra("t_bicycle_number");
        String t_start_time = intent.getStringExtra("t_start_time");
        t_orderon = intent.getStringExtra("t_orderon");
        mJunctionTime.setText(t_start_time);
        mJunctionNumber.setText(t_bicycle_number);
        mJinfen.setText(t_jifen);
        mYue.setText(t_account);
        // The value is split by 60 and any remainder rounds up. For example 125 gives 2 with a
        // remainder of 5, so 3 is shown. 120 gives exactly 2, and 0 gives 0.
        int i = Integer.parseInt(t_time_length);
        int shichuang = i / 60;
        int time = i % 60;
        if (time > 0) {
            shichuang += 1;
        }

        mJunctionTime2.setText(shichuang + "分钟");
        // Both prices are shown together, points from t_integral_price and money from
        // t_real_price, which is formatted by ConvertDoubleUtils.
        mJunctionText.setText(t_integral_price + "积分或" + ConvertDoubleUtils.convertDouble(Double.parseDouble(t_real_price)) + "元");
        // Value 0 is the case the confirm branch treats as points payment, so this default matches
        // the points radio button checked next.
        mPayType = 0;
        mJunctionJifen.setChecked(true);
        mJunctionWeixin.setChecked(false);
        mJunctionZhifubao.setChecked(false);
        mJunctionYue.setChecked(false);
        Log.i("chh", t_integral_price + "----" + t_real_price + "======" + shichuang + "====" + i + "====" + t_time_length);
    }

    /**
     * 获取预支付Id
     */
    private void getWeiXinPrepayId() {
        // The callback runs when the server answers. On success it takes the prepay id from the
        // first entry of the returned data and starts the WeChat payment with this activity as the
        // PayCallBack. The outcome then comes back through payCallBack.
        AsyHttpClicenUtils<WeiXinPayBean> asy = new AsyHttpClicenUtils<>(JunctionActivity.this, WeiXinPayBean.class, new IUpdateUI<WeiXinPayBean>() {
            @Override
            public void updata(WeiXinPayBean allData) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                } else {
                    // get(0) throws if the reply's data list is empty.
                    mPrepayId = allData.getData().get(0).getPrepay_id();
                    // A null or empty prepay id only writes a log entry, and the user sees no
                    // message.
                    if (mPrepayId != null && !mPrepayId.equals("")) {
                        PayUtils.getInstance().startWxPay(JunctionActivity.this, JunctionActivity.this, mPrepayId);
                    } else {
                        Log.e("PaymentActivity:", "预支付Id为空");
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                AhLog.e("ExceptionType", "ExceptionType");
                toast(exceptionType.getDetail());
            }

        });
        Log.e("post:::", "post::::::" + t_orderon);
        // The request carries only the order number t_orderon.
        asy.post("https://www.pay-demo.example//api/weixin/index", Z_RequestParams.weiXinPay(t_orderon), true);
    }


    @OnClick({R.id.jifen, R.id.m_title_return, R.id.m_yu_rl, R.id.weixin, R.id.zhifubao, R.id.m_junction_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jifen://积分
                mPayType = 0;
                mJunctionJifen.setChecked(true);
                mJunctionWeixin.setChecked(false);
                mJunctionZhifubao.setChecked(false);
                mJunctionYue.setChecked(false);
                break;
            case R.id.m_title_return:                       // 返回
                finish();
                break;
            case R.id.m_yu_rl://余额
                mPayType = 1;
                mJunctionYue.setChecked(true);
                mJunctionJifen.setChecked(false);
                mJunctionWeixin.setChecked(false);
                mJunctionZhifubao.setChecked(false);
                break;
            case R.id.zhifubao:   // 支付宝
                mPayType = ZHIFUBAO;
                mJunctionZhifubao.setChecked(true);
                mJunctionJifen.setChecked(false);
                mJunctionWeixin.setChecked(false);
                mJunctionYue.setChecked(false);
                break;
            case R.id.weixin:    //微信
                mPayType = WEIXIN;
                mJunctionWeixin.setChecked(true);
                mJunctionJifen.setChecked(false);
                mJunctionZhifubao.setChecked(false);
                mJunctionYue.setChecked(false);
                break;
            case R.id.m_junction_button:
                // Payment is attempted only when Login.goLogin returns true.
                if (Login.goLogin(this)) {
                    switch (mPayType) {
                        case WEIXIN:
                            getWeiXinPrepayId();
                            break;
                        case ZHIFUBAO:
                            // Alipay gets the order number, notify URL, account name, item details
                            // and t_real_price as a string. Its result arrives later in
                            // payCallBack.
                            ALPayClass.getInstance().pay(this, this, t_orderon, notifyUrl, ZHIFUBAO_NAME, ZHIFUBAO_DETAILS, t_real_price);
                            break;
                        case 0:
                            // The check compares points held with points needed. With t_jifen "80"
                            // and t_integral_price "100" the toast shows and no request is sent.
                            // Double.valueOf throws on a null or non-numeric extra.
                            if (Double.valueOf(t_jifen) < Double.valueOf(t_integral_price)) {
                                toast("积分不足，请选择其他支付方式");
                                break;
                            }
                            if (mPayType == 0) {
                                // Type 1 tells the server to settle with points. The name and
                                // price given here are forwarded to the result screen.
                                getCommite("积分", t_integral_price, 1);
                            }
                            break;
                        case 1:
                            // Balance needs to cover t_real_price. With t_account "5.0" and
                            // t_real_price "6.5" the toast shows and nothing is posted.
                            if (Double.valueOf(t_account) < Double.valueOf(t_real_price)) {
                                toast("余额不足，请选择其他支付方式");
                                break;
                            }
                            if (mPayType == 1) {
                                // Type 2 tells the server to settle from the balance.
                                getCommite("余额", t_real_price, 2);
                            }
                            break;
                    }
                }
                break;

        }
    }

    /**
     * Posts the user id, order number and type. On success it shows the server message, opens
     * MyResultActivity_1 with names and prices and finishes. The "" + prefix turns a null argument
     * into the text null in the extras.
     */
    private void getCommite(final String names, final String prices, int type) {
        AsyHttpClicenUtils<BaseBean> asy = new AsyHttpClicenUtils<>(JunctionActivity.this, BaseBean.class, new IUpdateUI<BaseBean>() {

            @Override
            public void updata(BaseBean allData) {
                if (allData.isSuccess()) {
                    toast(allData.getMsg());
                    Intent intent2 = new Intent(JunctionActivity.this, MyResultActivity_1.class);
                    intent2.putExtra("z_name", "" + names);
                    intent2.putExtra("z_price", "" + prices);
                    startActivity(intent2);
                    finish();
                } else {
                    // On a rejected settlement the stored user id is cleared only for a disabled
                    // account, before the server message is shown.
                    if ("该账号已禁用".equals(allData.getMsg())) {
                        // Only this exact message clears the stored user id. Any other rejection
                        // leaves it in place and just shows the message.
                        UserInfoUtils.setId(JunctionActivity.this, "");
                    }
                    toast(allData.getMsg());
                    return;
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {

            }
        });
        // The user id is read from UserInfoUtils at the moment of the request, not when the screen
        // opened.
        asy.post("https://www.pay-demo.example//api/bicycle/pay", W_RequestParams.jiesuna(UserInfoUtils.getId(this), t_orderon, type), true);
    }

    String yue = "";
    String sina = "";
    String price = "";

    /**
     * Handles the result codes from the Alipay and WeChat flows: 0 for success, 1 for failure, 2
     * for cancel. Any other code is ignored.
     */
    @Override
    public void payCallBack(int code) {
        switch (code) {
            case 0:// 支付成功
                toast("支付成功");
                // mPayType is read when the callback arrives, so the branch follows whichever row
                // is selected at that time. For other values only the success toast shows.
                switch (mPayType) {
                    case WEIXIN:                //  微信支付成功
                        Intent intent1 = new Intent(this, MyResultActivity_1.class);
                        intent1.putExtra("z_name", "微信支付");
                        // The result screen shows t_real_price, the money amount, for both
                        // third-party channels.
                        intent1.putExtra("z_price", ""+t_real_price);
                        startActivity(intent1);
                        finish();
                        break;

                    case ZHIFUBAO://支付宝支付成功
                        Intent intent2 = new Intent(this, MyResultActivity_1.class);
                        intent2.putExtra("z_name", "支付宝");
                        intent2.putExtra("z_price", ""+t_real_price);
                        startActivity(intent2);
                        finish();
                        break;
                }
                break;
            case 1:// 支付失败
                toast("支付失败");
                break;
            case 2:// 取消支付
                toast("取消支付");
                break;
        }
    }
}
