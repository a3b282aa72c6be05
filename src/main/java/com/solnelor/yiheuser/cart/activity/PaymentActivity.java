/*
 * Lets the user pay for an order, identified by an SN string and an amount from the Intent, with
 * one of the ZHIFUBAO, WEIXIN, YUE or YINLIAN options. onCreate calls initView to read the extras
 * and set the default option, then getData, which fetches the user's balance into yue
 * asynchronously. onClick keeps mPayType and the four radio buttons in step. The confirm button
 * dispatches on mPayType to ALPayClass, getWeiXinPrepayId or getCommite. A successful balance
 * request, or payCallBack code 0, opens PayDetailSuActivity or GetOutActivity depending on
 * IS_QRCODE and finishes this activity.
 */
package com.solnelor.yiheuser.cart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.cart.bean.WeiXinPayBean;
import com.solnelor.yiheuser.mine.activity.other.GetOutActivity;
import com.solnelor.yiheuser.mine.bean.BaseBean;
import com.solnelor.yiheuser.mine.bean.PersonalBean;
import com.solnelor.yiheuser.payment.weixin.pay.PayUtils;
import com.solnelor.yiheuser.payment.zhifubao.ALPayClass;
import com.solnelor.yiheuser.payment.zhifubao.PayCallBack;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.http.operation.Z_RequestParams;
import com.solnelor.yiheuser.utils.scancode.PayDetailSuActivity;
import com.solnelor.yiheuser.utils.tools.AhLog;
import com.solnelor.yiheuser.utils.tools.AhTost;
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;
import com.solnelor.yiheuser.utils.tools.Login;

/**
 * Description: 支付Activity
 */
@AhView(R.layout.activity_payment)
public class PaymentActivity extends BaseActivity implements PayCallBack{
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_balance_num)
    TextView mBalanceNum;
    @InjectView(R.id.zhi_Image)
    ImageView zhiImage;
    @InjectView(R.id.m_zhifubao_pay)
    RadioButton mZhifubaoPay;
    @InjectView(R.id.zhifubao)
    RelativeLayout zhifubao;
    @InjectView(R.id.wei_Image)
    ImageView weiImage;
    @InjectView(R.id.m_weixin_pay)
    RadioButton mWeixinPay;
    @InjectView(R.id.weixin)
    RelativeLayout weixin;

    @InjectView(R.id.yin_Image)
    ImageView yinImage;
    @InjectView(R.id.m_yinlian_pay)
    RadioButton mYinlianPay;
    @InjectView(R.id.yinlian)
    RelativeLayout yinlian;

    @InjectView(R.id.yu_Image)
    ImageView yuImage;
    @InjectView(R.id.m_yu_text)
    TextView mYuText;
    @InjectView(R.id.m_yu_num)
    TextView mYuNum;
    @InjectView(R.id.m_yu_text1)
    TextView mYuText1;
    @InjectView(R.id.m_yu_pay)
    RadioButton mYuPay;
    @InjectView(R.id.m_yu_rl)
    RelativeLayout mYuRl;

    // 标记是否是扫二维码传过来的页面
    private boolean IS_QRCODE;

    // 余额
    String yue = "";
    // SN码
    String sina = "";
    // 数值
    String price = "";
    /**
     * The value "-1" stays when no "return" extra is sent. The value "1" makes the title arrow
     * open MainActivity, and "2" hides the balance and YINLIAN rows in initView.
     */
    String returns = "-1";
    @InjectView(R.id.m_affirm_pay)
    Button mAffirmPay;

    /**
     * 服务商名称和订单详情
     */
    private final String ZHIFUBAO_NAME = "演示商户", ZHIFUBAO_DETAILS = "商品详情";
    // 支付宝回调地址
    private String notifyUrl = "http://www.shop.example//api/alipay/notify";
    /**
     * 预支付Id
     */
    private String mPrepayId = "";

    // 支付方式
    private final int ZHIFUBAO = 0;
    private final int WEIXIN = 1;
    private final int YUE = 2;
    private final int YINLIAN = 3;
    /**
     * mPayType starts at 0, which equals ZHIFUBAO, so a confirm tap with no row chosen pays
     * through ALPayClass unless initView switched the option to YUE.
     */
    private int mPayType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The balance arrives later in a callback, so yue stays "" until then. A YUE confirm
        // tapped before the balance arrives hits the insufficient-balance toast.
        getData();
    }

    /**
     * 初始化
     */
    private void initView() {
        mTitle.setText("在线支付");

        // Both extras must be present for either to be used; if only one is sent, sina and price
        // both stay "".
        if ((getIntent().getStringExtra("sina") != null) && (getIntent().getStringExtra("price") != null)) {
            sina = getIntent().getStringExtra("sina");
            price = getIntent().getStringExtra("price");
        }
        Log.e("haha:::", "sina:::" + sina);
        if (getIntent().getStringExtra("return") != null) {
            returns = getIntent().getStringExtra("return");
        }

        // The label is skipped when price is empty. Double.parseDouble throws
        // NumberFormatException for a non-numeric price.
        if (!price.equals("")) {
            mBalanceNum.setText("￥" + ConvertDoubleUtils.convertDouble(Double.parseDouble(price)));
        }

        IS_QRCODE = getIntent().getBooleanExtra("IS_QRCODE", false);

        // 如果金额为0，默认使用余额支付
        String price = getIntent().getStringExtra("price");
        if (!TextUtils.isEmpty(price) && Double.valueOf(price) == 0) {
            mPayType = YUE;
            zhifubao.setEnabled(false);
            weixin.setEnabled(false);
            mZhifubaoPay.setChecked(false);
            mYuPay.setChecked(true);
        }

        if (returns.equals("2")) {
            mYuRl.setVisibility(View.GONE);
            yinlian.setVisibility(View.GONE);
        }
    }

    /**
     * Posts sina to the WeChat endpoint. On success it reads the prepay id and hands it to
     * PayUtils with this activity as both context and callback, so the result comes back through
     * payCallBack.
     */
    private void getWeiXinPrepayId() {
        AsyHttpClicenUtils<WeiXinPayBean> asy = new AsyHttpClicenUtils<>(
                this, WeiXinPayBean.class, new IUpdateUI<WeiXinPayBean>() {
            @Override
            public void updata(WeiXinPayBean allData) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                    return;
                }
                // Only the first entry of the returned data list supplies the prepay id.
                mPrepayId = allData.getData().get(0).getPrepay_id();

                if (mPrepayId != null && !mPrepayId.equals("")) {
                    PayUtils.getInstance().startWxPay(PaymentActivity.this, PaymentActivity.this, mPrepayId);
                } else {
                    // An empty or null prepay id is only logged, so the user sees nothing and
                    // stays on the page.
                    Log.e("PaymentActivity:", "预支付Id为空");
                }
            }

            @Override
            public void sendFail(ExceptionType s) {
                AhLog.e("ExceptionType", "ExceptionType");
                AhTost.toast(PaymentActivity.this, s.getDetail());
            }
        });
        Log.e("post:::", "post::::::" + sina);
        asy.post("https://www.shop.example//api/weixin/index", Z_RequestParams.weiXinPay(sina), true);
    }

    /**
     * 网络请求
     */
    private void getData() {
        AsyHttpClicenUtils<PersonalBean> f_asy = new AsyHttpClicenUtils<>(
                this, PersonalBean.class, new IUpdateUI<PersonalBean>() {
            @Override
            public void updata(PersonalBean allData) {
                // The account value is kept twice: formatted for the label, and as a raw string in
                // yue for the later numeric comparison in onClick.
                if (allData.isSuccess()) {
                    mYuText1.setText("余额 ￥" + ConvertDoubleUtils.convertDouble(allData.getData().getUser().getAccount()));
                    yue = allData.getData().getUser().getAccount() + "";
                } else {
                    // A disabled-account message also clears the stored user id, so Login.goLogin
                    // is asked about the user again on the next confirm.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(PaymentActivity.this, "");
                    }
                    AhTost.toast(PaymentActivity.this, allData.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType s) {
                AhTost.toast(PaymentActivity.this, s.getDetail());
            }
        });
        f_asy.post("https://www.shop.example//api/user/index", W_RequestParams.personal(UserInfoUtils.getId(this)), true);
    }

    /**
     * All six clickable views share this handler. It tells them apart by id, and only the confirm
     * button sends a request.
     */
    @OnClick({R.id.m_title_return, R.id.zhifubao, R.id.weixin, R.id.yinlian, R.id.m_yu_rl, R.id.m_affirm_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                // With returns "1", the arrow opens MainActivity with the int extra index 4 before
                // finishing; any other value just finishes.
                if (returns.equals("1")) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("index", 4);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;

            // Each row click sets mPayType and checks only the matching radio button, unchecking
            // the other three.
            case R.id.zhifubao:
                mPayType = ZHIFUBAO;
                mZhifubaoPay.setChecked(true);
                mWeixinPay.setChecked(false);
                mYuPay.setChecked(false);
                mYinlianPay.setChecked(false);
                break;

            case R.id.weixin:
                mPayType = WEIXIN;
                mZhifubaoPay.setChecked(false);
                mWeixinPay.setChecked(true);
                mYuPay.setChecked(false);
                mYinlianPay.setChecked(false);
                break;

            case R.id.yinlian:
                mPayType = YINLIAN;
                mZhifubaoPay.setChecked(false);
                mWeixinPay.setChecked(false);
                mYuPay.setChecked(false);
                mYinlianPay.setChecked(true);
                break;

            case R.id.m_yu_rl:
                mPayType = YUE;
                mZhifubaoPay.setChecked(false);
                mWeixinPay.setChecked(false);
                mYuPay.setChecked(true);
                mYinlianPay.setChecked(false);
                break;

            case R.id.m_affirm_pay:
                // Payment starts only when Login.goLogin returns true.
                if (Login.goLogin(this)) {
                    switch (mPayType) {
                        case ZHIFUBAO:
                            // This activity is passed as the PayCallBack, so the ALPayClass result
                            // arrives in payCallBack; price is passed as the raw string from the
                            // Intent.
                            ALPayClass.getInstance().pay(this, this, sina, notifyUrl, ZHIFUBAO_NAME, ZHIFUBAO_DETAILS, price);
                            break;
                        case WEIXIN:
                            getWeiXinPrepayId();
                            break;
                        case YUE:
                            // Compares the strings numerically. For example, yue "50.0" and price
                            // "30" give 50.0 >= 30.0, so getCommite runs; an empty yue goes
                            // straight to the toast.
                            if (!TextUtils.isEmpty(yue) && Double.valueOf(yue)>=Double.valueOf(price)) {
                                if (mPayType == YUE) {
                                    getCommite();
                                }
                            } else {
                                toast("余额不足，请选择其他支付方式");
                            }
                            break;
                    }
                }
                break;
        }
    }

    /**
     * 确认支付
     */
    private void getCommite() {
        // Posts the user id and sina to the balance-payment endpoint. On success it shows the
        // server message and navigates exactly as payCallBack does for code 0.
        AsyHttpClicenUtils<BaseBean> asy = new AsyHttpClicenUtils<>(
                this, BaseBean.class, new IUpdateUI<BaseBean>() {
            @Override
            public void updata(BaseBean allData) {
                if (!allData.isSuccess()) {
                    // Like getData, this clears the stored user id when the account is reported
                    // disabled, then shows the server message.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(PaymentActivity.this, "");
                    }
                    toast(allData.getMsg());
                    return;
                }
                toast(allData.getMsg());
                if (IS_QRCODE) {
                    Intent intent = new Intent(PaymentActivity.this, PayDetailSuActivity.class);
                    intent.putExtra("SNID", sina);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PaymentActivity.this, GetOutActivity.class);
                    startActivity(intent);
                }
                finish();
            }

            @Override
            public void sendFail(ExceptionType s) {
                AhTost.toast(PaymentActivity.this, s.getDetail());
            }
        });
        asy.post("https://www.shop.example//api/user/pay", W_RequestParams.getBalance(UserInfoUtils.getId(this), sina), true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumes the back key on key-down and opens MainActivity with index passed as the String
        // "3", without finishing this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent(PaymentActivity.this, MainActivity.class);
            intent.putExtra("index", "3");
            startActivity(intent);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void payCallBack(int code) {
        // Only code 0 navigates and finishes. Codes 1 and 2 show a toast and leave the user on
        // this page to pick again, and any other code is ignored.
        switch (code) {
            // 支付成功
            case 0:
                toast("支付成功");
                if (IS_QRCODE) {
                    Intent intent = new Intent(PaymentActivity.this, PayDetailSuActivity.class);
                    intent.putExtra("SNID", sina);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PaymentActivity.this, GetOutActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            // 支付失败
            case 1:
                toast("支付失败");
                break;
            // 取消支付
            case 2:
                toast("取消支付");
                break;
        }
    }
}
