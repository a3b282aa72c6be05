/*
 * Lets the user pay a deposit by Alipay or WeChat Pay. getData fetches the deposit order on
 * create, keeps its order number in the static order_sn1 and its amount in price, and displays the
 * amount. Taps on the payment rows set mPayType. Once Login.goLogin allows it, the pay button
 * either hands order_sn1 and price to ALPayClass or first fetches a WeChat prepay id and then
 * starts PayUtils. The activity passes itself as the PayCallBack to both payment calls. On
 * success, payCallBack opens MyResultActivity with the method name and the displayed amount, then
 * closes this screen.
 */
package com.solnelor.yiheuser.mine.activity.account;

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
import com.solnelor.yiheuser.utils.tools.Login;

/**
 * 缴押金Activity
 */
@AhView(R.layout.activity_my_deposit)
public class MyDepositActivity extends BaseActivity implements PayCallBack {


    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_balance_num)
    TextView mBalanceNum;
    // 支付宝image图标
    @InjectView(R.id.zhi_Image)
    ImageView zhiImage;
    @InjectView(R.id.m_zhifubao_pay)
    RadioButton mZhifubaoPay;
    @InjectView(R.id.zhifubao)
    RelativeLayout zhifubao;
    // 微信image图标
    @InjectView(R.id.wei_Image)
    ImageView weiImage;
    @InjectView(R.id.m_weixin_pay)
    RadioButton mWeixinPay;
    @InjectView(R.id.weixin)
    RelativeLayout weixin;
    @InjectView(R.id.m_affirm_pay)
    Button mAffirmPay;
    @InjectView(R.id.m_affirm_tui)
    TextView mAffirmTui;

    /**
     * 支付类型
     */
    private final int ZHIFUBAO = 0;      // 支付宝
    private final int WEIXIN = 1;        // 微信支付
    private final int YUE = 2;           // 余额支付
    private final int YINLIAN = 3;       // 银联支付

    /**
     * 当前默认支付类型
     */
    private int mPayType = ZHIFUBAO;

    /**
     * Prepay id from the latest WeChat request; overwritten on each attempt and used only to start
     * that payment.
     */
    private String mPrepayId = "";        // 微信支付预支付ID

    /**
     * 支付宝支付相关字段
     */
    private final String ZHIFUBAO_NAME = "易和支付";             // 支付宝商品名称
    private final String ZHIFUBAO_DETAILS = "商品详情";
    /**
     * Given to ALPayClass as the server notification address for Alipay payments.
     */
    private String notifyUrl = "http://www.shop-api.example//api/alipay/notify";   // 后台回调url

    /**
     * Static, so the value outlives this activity instance; here it is set only when a deposit
     * response succeeds, and both payment paths read it.
     */
    public static String order_sn1;
    /**
     * Deposit amount from the server; it stays 0 until the first successful response, and the
     * Alipay branch uses that to tell the order has not loaded.
     */
    private double price;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText("缴押金");
        getData();
    }

    private void getData() {
        AsyHttpClicenUtils<DeositBean> f_asy = new AsyHttpClicenUtils<>(this, DeositBean.class, new IUpdateUI<DeositBean>() {
            @Override
            public void updata(DeositBean allData) {
                if (!allData.isSuccess()) {
                    AhTost.toast(MyDepositActivity.this, allData.getMsg());
                    return;
                }
                // Only the first entry is used; an empty list fails here before any field is set.
                DeositBean.DataBean dataBean = allData.getData().get(0);
                order_sn1 = dataBean.getOrder_sn();
                price = dataBean.getPrice();
                // The displayed text, for example "￥ 99.0" for a price of 99, is what payCallBack
                // later sends as z_price.
                mBalanceNum.setText("￥ " + price);
            }

            @Override
            public void sendFail(ExceptionType s) {
                AhTost.toast(MyDepositActivity.this, s.getDetail());
            }
        });
        f_asy.post("https://www.shop-api.example//api/dcposit/deposit", W_RequestParams.personal(UserInfoUtils.getId(this)), true);
    }

    @OnClick({R.id.m_title_return,
            R.id.m_zhifubao_pay,
            R.id.zhifubao,
            R.id.m_weixin_pay,
            R.id.weixin,
            R.id.m_affirm_pay,
            R.id.m_affirm_tui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_zhifubao_pay:
            case R.id.zhifubao:
                // The row and its radio button both select Alipay. Both radio buttons are set by
                // hand, which keeps the pair mutually exclusive.
                mPayType = ZHIFUBAO;
                mZhifubaoPay.setChecked(true);
                mWeixinPay.setChecked(false);
                break;
            case R.id.m_weixin_pay:
            case R.id.weixin:
                mPayType = WEIXIN;
                mZhifubaoPay.setChecked(false);
                mWeixinPay.setChecked(true);
                break;
            case R.id.m_affirm_pay:
                // Payment goes ahead only when Login.goLogin returns true; otherwise the tap does
                // nothing further here.
                if (Login.goLogin(this)) {
                    switch (mPayType) {
                        case ZHIFUBAO:
                            // 支付宝支付
                            if (order_sn1 == null || price <= 0) {
                                // When the order has not loaded (no order number or a zero price),
                                // the order request is sent again and the user is asked to wait
                                // instead of paying; they must tap pay again afterwards.
                                getData();
                                toast("订单信息获取中,请稍后");
                                break;
                            }
                            // price + "" turns the double into text, so 99.0 becomes "99.0". This
                            // activity is passed both as the context and as the PayCallBack.
                            ALPayClass.getInstance().pay(this,this,order_sn1,notifyUrl,ZHIFUBAO_NAME,ZHIFUBAO_DETAILS,price + "");
                            break;
                        // The prepay request uses whatever order_sn1 holds at this moment.
                        case WEIXIN:
                            // 微信支付
                            getWeiXinPrepayId();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * 获取微信预支付Id
     */
    private void getWeiXinPrepayId() {
        // On success it takes the first entry's prepay id. An empty id is only logged, so the user
        // sees no message and no payment starts; otherwise PayUtils starts the WeChat payment with
        // this activity as the callback.
        AsyHttpClicenUtils<WeiXinPayBean> asy = new AsyHttpClicenUtils<>(this, WeiXinPayBean.class, new IUpdateUI<WeiXinPayBean>() {
            @Override
            public void updata(WeiXinPayBean allData) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                    return;
                }
                mPrepayId = allData.getData().get(0).getPrepay_id();
                if (mPrepayId == null || mPrepayId.equals("")) {
                    Log.e("PaymentActivity:", "预支付Id为空");
                    return;
                } else {
                    PayUtils.getInstance().startWxPay(MyDepositActivity.this, MyDepositActivity.this, mPrepayId);
                }
            }

            @Override
            public void sendFail(ExceptionType s) {
                AhLog.e("ExceptionType", "ExceptionType");
                toast(s.getDetail());
            }
        });
        Log.e("post:::", "post::::::" + order_sn1);
        // Sends the order number through Z_RequestParams.weiXinPay; the response carries the
        // prepay id read above.
        asy.post("https://www.shop-api.example//api/weixin/index", Z_RequestParams.weiXinPay(order_sn1), true);
    }

    /**
     * 支付结果回调
     *
     * @param code 支付结果码: 0 成功, 1 失败, 2 取消
     */
    @Override
    public void payCallBack(int code) {
        // Only codes 0, 1 and 2 are handled; any other code is ignored.
        switch (code) {
            case 0:
                toast("支付成功");
                // 支付完成,跳转支付完成页面
                switch (mPayType) {
                    case ZHIFUBAO:
                        // 支付宝
                        Intent intent2 = new Intent(this, MyResultActivity.class);
                        intent2.putExtra("z_name", "支付宝");
                        // The amount is read back from the on-screen text, so z_price keeps the "￥
                        // " prefix.
                        intent2.putExtra("z_price", mBalanceNum.getText().toString());
                        startActivity(intent2);
                        // Finishing after the result page starts means back does not return to
                        // this screen.
                        finish();
                        break;
                    case WEIXIN:
                        // 微信
                        Intent intent1 = new Intent(this, MyResultActivity.class);
                        intent1.putExtra("z_name", "微信支付");
                        intent1.putExtra("z_price", mBalanceNum.getText().toString());
                        startActivity(intent1);
                        finish();
                        break;
                }
                break;
            case 1:
                toast("支付失败");
                break;
            case 2:
                toast("取消支付");
                break;
        }
    }
}
