/*
 * Lets a user pay a merchant an amount they type, part of which can be covered by their points,
 * and then hands the created order to PaymentActivity. On start it reads the merchant id from the
 * intent and fires two requests: one loads the user's available points into mMyScore, the other
 * loads the merchant's return ratio into mRatio and its name into the title. Two text watchers
 * tidy the amount and points inputs to at most two decimals and keep the real-pay text as amount
 * minus points. A handler message clears the points box when too many points are typed. The
 * use-points button only shows the points the purchase will return, and the pay button re-checks
 * the inputs before posting the order.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.cart.activity.PaymentActivity;
import com.solnelor.yiheuser.homepage.bean.SaoOrderBean;
import com.solnelor.yiheuser.homepage.bean.ShopPayScoreBean;
import com.solnelor.yiheuser.homepage.bean.ShopScoreRadio;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.Z_RequestParams;
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;

/**
 * 掌上付商户扫码界面
 */
@AhView(R.layout.activity_shop_pay)
public class ShopPayActivity extends BaseActivity {


    @InjectView(R.id.m_title_title)
    TextView mTitleTitle;//商家名
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_pay_price)
    EditText mPayPrice;//输入支付金额
    @InjectView(R.id.m_pay_score_text)
    TextView mPayScoreText;//本次可使用积分x
    @InjectView(R.id.m_pay_score)
    EditText mPayScore;//输入使用的积分
    @InjectView(R.id.m_use_score)
    Button mUseScore;//使用积分
    @InjectView(R.id.m_reality_pay)
    TextView mRealityPay;//实付
    @InjectView(R.id.m_return_score)
    TextView mReturnScore;//返积分
    @InjectView(R.id.m_pay)
    Button mPay;//支付

    /**
     * Passed on unchanged to PaymentActivity as the IS_QRCODE extra; false unless the intent set
     * it.
     */
    private boolean IS_QRCODE;
    private String mShopId = "";//商家id
    private String mShopName = "商家";//商家名称
    /**
     * Percentage of the amount returned as points, filled by getShopRatio; it stays 0 if that
     * request fails, which makes the shown return 0.
     */
    private long mRatio = 0;//商家积分比率
    /**
     * Shown in mReturnScore; recomputed only when the use-points button is pressed.
     */
    private String mSendScore = "0";//返回的积分
    /**
     * Whole part of the last accepted points entry, e.g. 12.5 gives 12.
     */
    private int mInputScore = 0;//输入的积分
    /**
     * Available points from getData; while it is 0 (request not yet answered or failed), any
     * points above 0 are refused.
     */
    private double mMyScore = 0;//用户积分

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Shows a return of 0 until the use-points button computes one.
        mReturnScore.setText(Html.fromHtml("返积分" + "<font color='#ec6a17'>" + "0" + "</font>" + "分"));
        // Without a shopId neither request is sent, so the title, ratio and available points keep
        // their defaults, while the watchers are still attached.
        if (getIntent().getStringExtra("shopId") != null) {
            mShopId = getIntent().getStringExtra("shopId");
            IS_QRCODE = getIntent().getBooleanExtra("IS_QRCODE", false);
            //查询该用户在本商家的积分
            getData();
            //查询此商家积分返还比率  ip +"//api/order/shopratio"
            getShopRatio();
        } else {
            toast("没有该商家");
        }
        mPayPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two digits after the dot. For "12.345" the dot is at 2 and 6-1-2=3
                // digits follow, so the text is cut to "12.34"; setText fires this watcher again
                // with the shorter text.
                String str = s.toString().trim();
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mPayPrice.setText(s);
                        mPayPrice.setSelection(s.length());
                    }
                }
                //判断字符串中所包含的小数点个数
                if (includeChat(str, ".") > 1) {
                    // includeChat counts dots in the trimmed text; when a second dot appears, the
                    // last character is dropped and the cursor is put after what remains, e.g.
                    // "1.2." becomes "1.2".
                    mPayPrice.setText(str.substring(0, str.length() - 1));
                    mPayPrice.setSelection(str.length() - 1);
                }
                // A lone dot becomes "0." with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mPayPrice.setText(s);
                    mPayPrice.setSelection(2);
                }
                // A leading zero may only be followed by a dot: "05" is cut back to "0". The
                // return skips the real-pay update for this pass, leaving it to the callback that
                // setText fires.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mPayPrice.setText(s.subSequence(0, 1));
                        mPayPrice.setSelection(1);
                        return;
                    }
                }
                // Real pay is amount minus points as numbers, e.g. 100 and 30 give 70 through
                // ConvertDoubleUtils; text that does not parse shows the placeholder instead.
                if ((!TextUtils.isEmpty(mPayPrice.getText().toString())) && (!TextUtils.isEmpty(mPayScore.getText().toString()))) {
                    String mayprice = mPayPrice.getText().toString();
                    String paySroe = mPayScore.getText().toString();
                    try {
                        double doublePrice = Double.parseDouble(mayprice);
                        double paySroePrice = Double.parseDouble(paySroe);
                        double subtraction = doublePrice - paySroePrice;
                        mRealityPay.setText(ConvertDoubleUtils.convertDouble(subtraction));
                    } catch (Exception e) {
                        mRealityPay.setText("￥--");
                    }
                } else if (!TextUtils.isEmpty(mPayPrice.getText().toString())) {
                    String mayprice = mPayPrice.getText().toString();
                    mRealityPay.setText(mayprice);
                } else {
                    mRealityPay.setText("￥--");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mPayScore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same two-decimal cut, lone-dot and leading-zero rules as the amount box, but
                // with no dot count and no real-pay update here; afterTextChanged does that.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mPayScore.setText(s);
                        mPayScore.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mPayScore.setText(s);
                    mPayScore.setSelection(2);
                }
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mPayScore.setText(s.subSequence(0, 1));
                        mPayScore.setSelection(1);
                        return;
                    }
                }

            }

            // The bare "0." is skipped as an unfinished entry. An empty amount counts as 0, so any
            // points above 0 are refused until an amount is typed.
            @Override
            public void afterTextChanged(Editable s) {
                //保证输入正确
                if (!TextUtils.equals(mPayScore.getText().toString(), "0.")) {
                    //最终支付金额
                    double price = Double.valueOf(mPayPrice.getText().toString().trim().equals("") ? "0." : mPayPrice.getText().toString().trim());
                    double inputScore = 0;
                    if (!s.toString().trim().equals("")) {
                        inputScore = Double.valueOf(s.toString().trim());

                    }

                    // When there are too many points, message 1 clears the box after this callback
                    // returns rather than from inside the watcher reacting to it. The emptied text
                    // then comes back through this method as 0 points.
                    if (price < inputScore) {
                        toast("使用积分超过支付金额，请重新输入");
                        handler.sendEmptyMessageDelayed(1, 0);
                        return;
                    } else if (mMyScore < inputScore) {
                        toast("积分不足，请重新输入");
                        handler.sendEmptyMessageDelayed(1, 0);
                        return;
                    } else {
                        mInputScore = (int) inputScore;
                    }
                    // Points passed both checks, so real pay is recomputed as in the amount
                    // watcher; with the points box empty, only the amount text is shown.
                    if ((!TextUtils.isEmpty(mPayPrice.getText().toString())) && (!TextUtils.isEmpty(mPayScore.getText().toString()))) {
                        String mayprice = mPayPrice.getText().toString();
                        String paySroe = mPayScore.getText().toString();
                        try {
                            double doublePrice = Double.parseDouble(mayprice);
                            double paySroePrice = Double.parseDouble(paySroe);
                            double subtraction = doublePrice - paySroePrice;
                            mRealityPay.setText(ConvertDoubleUtils.convertDouble(subtraction));
                        } catch (Exception e) {
                            mRealityPay.setText("￥--");
                        }
                    } else if (!TextUtils.isEmpty(mPayPrice.getText().toString())) {
                        String mayprice = mPayPrice.getText().toString();
                        mRealityPay.setText(mayprice);
                    }
                }
            }
        });
    }

    /**
     * Runs on the thread that created the activity; message 1, sent by the points watcher, empties
     * the points box.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mPayScore.setText("");
            }
        }
    };


    /**
     * Counts occurrences of chat by cutting the string after each match until indexOf returns -1;
     * count starts at -1 because the final miss also increments it. For "1.2." the loop matches
     * twice, then misses, giving 2.
     */
    private int includeChat(String str, String chat) {
        int count = -1;
        int index = 0;
        while (index != -1) {
            index = str.indexOf(chat);
            str = str.substring(index + 1, str.length());
            count++;
        }
        return count;
    }

    /**
     * 查看用户剩余积分
     */
    private void getData() {
        AsyHttpClicenUtils<ShopPayScoreBean> asy = new AsyHttpClicenUtils<>(this, ShopPayScoreBean.class, new IUpdateUI<ShopPayScoreBean>() {
            @Override
            public void updata(ShopPayScoreBean allData) {
                // On failure the message is shown; the account-disabled message also clears the
                // stored user id.
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(ShopPayActivity.this, "");
                    }
                    toast(allData.getMsg());
                    return;
                }
                // Only the first data entry is read for the available points.
                mMyScore = allData.getData().get(0).getJifen();
                mPayScoreText.setText(Html.fromHtml("请输入要使用的积分数" + "<font color='#ec6a17'>" + "（可用" + ConvertDoubleUtils.convertDouble(mMyScore) + "）" + "</font>"));

            }

            // A failed request leaves mMyScore at 0.
            @Override
            public void sendFail(ExceptionType s) {
            }
        });
        asy.post("https://www.shop-host.example//api/index/userpay", Z_RequestParams.shopPaySelectScore(UserInfoUtils.getId(this)), false);
    }

    /**
     * 扫码支付
     */


    @OnClick({R.id.m_title_return, R.id.m_use_score, R.id.m_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            // Only shows the points this purchase returns: amount × mRatio / 100, e.g. 200 at
            // ratio 5 gives 10. It changes neither the amount, the points nor the real pay.
            case R.id.m_use_score://使用积分
                String payPrice = mPayPrice.getText().toString().trim();
                // Only an empty amount and the exact text "0" are refused here; the pay button
                // checks the parsed value.
                if (payPrice.equals("")) {
                    toast("请输入要支付的金额");
                    return;
                } else if (payPrice.equals("0")) {
                    toast("支付金额不能为0");
                    return;
                } else {
                    double score = Double.valueOf(payPrice);
                    if (mRatio == 0) {
                        mSendScore = "0";
                    } else {
                        mSendScore = ConvertDoubleUtils.convertDouble(score * ((double) mRatio / 100));
                    }
                    mReturnScore.setText(Html.fromHtml("返积分" + "<font color='#ec6a17'>" + mSendScore + "</font>" + "分"));
                }
                break;
            // Re-checks what the watchers may have let through, since changing the amount later
            // does not re-validate points already typed; empty points count as 0.
            case R.id.m_pay://支付
                String inputPrice = mPayPrice.getText().toString().trim();
                String inputScore = mPayScore.getText().toString().trim();
                if (inputPrice.equals("")) {
                    toast("请输入要支付的金额");
                    return;
                } else if (Double.parseDouble(inputPrice) == 0) {
                    toast("支付金额不能为0");
                    return;
                }
                if (inputScore.equals("")) {
                    inputScore = "0";
                }
                // The order is posted with the raw amount and points texts, not the real-pay
                // value.
                if (Double.parseDouble(inputPrice) < Double.parseDouble(inputScore)) {
                    toast("使用积分超过支付金额，请重新输入");
                    return;
                } else if (mMyScore < Double.parseDouble(inputScore)) {
                    toast("积分不足，请重新输入");
                    return;
                }
                getOrder(inputPrice, inputScore);
                break;
            default:
                break;
        }
    }

    /**
     * 提交订单
     */
    private void getOrder(String inputPrice, String inputScore) {
        AsyHttpClicenUtils<SaoOrderBean> asy = new AsyHttpClicenUtils<SaoOrderBean>(this, SaoOrderBean.class, new IUpdateUI<SaoOrderBean>() {
            @Override
            public void updata(SaoOrderBean allData) {
                // Failure handling matches getData.
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(ShopPayActivity.this, "");
                    }
                    toast(allData.getMsg());
                    return;
                }
                // PaymentActivity receives the order's snid as "sina", the real-pay text as shown
                // on screen as "price", and the IS_QRCODE flag.
                Intent intent = new Intent(ShopPayActivity.this, PaymentActivity.class);
                intent.putExtra("sina", allData.getData().get(0).getSnid());
                intent.putExtra("price", mRealityPay.getText().toString());
                intent.putExtra("IS_QRCODE", IS_QRCODE);
                startActivity(intent);
            }

            // A transport failure gives no feedback and starts no payment.
            @Override
            public void sendFail(ExceptionType s) {
            }
        });
        asy.post("https://www.shop-host.example//api/order/order", Z_RequestParams.saoOrder(inputPrice, inputScore, mShopId, UserInfoUtils.getId(this)), true);
    }

    /**
     * 查询此商家积分返还比率
     */
    private void getShopRatio() {
        AsyHttpClicenUtils<ShopScoreRadio> asy = new AsyHttpClicenUtils<>(this, ShopScoreRadio.class, new IUpdateUI<ShopScoreRadio>() {
            @Override
            public void updata(ShopScoreRadio allData) {
                // Only the first entry supplies the ratio and the merchant name for the title; on
                // any failure the title falls back to the default merchant label.
                if (!allData.isSuccess()) {
                    mTitleTitle.setText("商家");
                    toast(allData.getMsg());
                    return;
                }
                mRatio = allData.getData().get(0).getRatio();
                mTitleTitle.setText(allData.getData().get(0).getTitle());
            }

            @Override
            public void sendFail(ExceptionType s) {
                mTitleTitle.setText("商家");
            }
        });
        asy.post("https://www.shop-host.example//api/order/shopratio", Z_RequestParams.shopScoreRatio(mShopId), true);
    }
}
