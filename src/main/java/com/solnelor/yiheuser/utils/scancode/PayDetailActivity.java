/*
 * Order detail screen for one payment. It reads a payment id from the launching intent, posts it
 * with the user id, and fills the shop and order views from the first record of the reply.
 * onCreate must read the intent before initData, because initData skips the request when the id is
 * empty. initView writes bare label prefixes right away, and setViewData later replaces them with
 * prefix plus value once a successful response arrives. Failures and unsuccessful replies are only
 * logged, which leaves the prefixes on screen.
 */
package com.solnelor.yiheuser.utils.scancode;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.Z_RequestParams;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;
import com.solnelor.yiheuser.utils.view.CircleImageView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

@AhView(R.layout.activity_pay_ditail)
public class PayDetailActivity extends BaseActivity {
    /**
     * The label prefixes are fields because initView shows them alone and setViewData prepends
     * them to the values.
     */
    private final String oderNumber = "订单号：";
    @InjectView(R.id.textview_title)
    TextView mTitle;
    @InjectView(R.id.img_head)
    CircleImageView imageView;
    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.tv_phone)
    TextView mTvPhone;
    @InjectView(R.id.tv_shopname)
    TextView mTvShopName;
    @InjectView(R.id.total_price)
    TextView mTvTotalPrice;
    @InjectView(R.id.tv_order_number)
    TextView mTvOderNumber;
    @InjectView(R.id.tv_pay_order)
    TextView mTvPayOrder;
    @InjectView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @InjectView(R.id.tv_pay_method)
    TextView mTvPayMethod;
    @InjectView(R.id.tv_user)
    TextView mTvUser;
    @InjectView(R.id.tv_not_user)
    TextView mTvNotUser;
    private final String oderPay = "支付流水号：";
    private final String oderPayTime = "支付时间：";
    private final String oderPayMethod = "支付方式：";
    private String oderId;
    /**
     * Shared two-decimal formatter, used for the total price and by formatAmount.
     */
    private DecimalFormat mFormat1 = new DecimalFormat("#0.00");

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        initPostIntent();
        initData();
        initView();
        initEvent();
    }

    private void initEvent() {
        Button mButtonBack = (Button) findViewById(R.id.button_back);
        mButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        mTitle.setText("订单详情");
        mTvOderNumber.setText(oderNumber);
        mTvPayOrder.setText(oderPay);
        mTvPayTime.setText(oderPayTime);
        mTvPayMethod.setText(oderPayMethod);
    }

    private void initData() {
        // With no id from the intent there is no request, so the screen keeps only its labels.
        if (!TextUtils.isEmpty(oderId)) {

            AsyHttpClicenUtils<PayDetailBean> asy = new AsyHttpClicenUtils<PayDetailBean>(this, PayDetailBean.class,
                    new IUpdateUI<PayDetailBean>() {
                        @Override
                        public void updata(PayDetailBean allData) {
                            if (!allData.isSuccess()) {
                                Log.e("goodsList: false", allData.getMsg());
                                return;
                            } else {
                                setViewData(allData);
                            }
                        }

                        @Override
                        public void sendFail(ExceptionType s) {
                            Log.e("goodsCategoryList: ", s + "");
                        }

                    });
            asy.post("https://www.paydemo.example//api/user/linepayDetail", Z_RequestParams.payListDetail(UserInfoUtils.getId(this), oderId), true);
        }

    }

    private void setViewData(PayDetailBean data) {
        // Only the first record is used. A null bean, a null or empty data list, or a null first
        // element leaves the screen untouched.
        if (data != null && data.getData() != null && !data.getData().isEmpty() && data.getData().get(0) != null) {
            PayDetailBean.DataBean.OrderInfoBean order = data.getData().get(0).getOrder_info();
            PayDetailBean.DataBean.ShopBean shop = data.getData().get(0).getShop();
            // The shop and order parts are checked separately, so if one is missing the other
            // still shows.
            if (shop != null) {
                mTvName.setText(shop.getTitle());
                mTvPhone.setText(shop.getPhone());
                mTvShopName.setText("商家地址：" + shop.getAddress());
                Log.e("PAY_DETAIL", shop.getImg() + "");
                // An empty image path falls back to the bundled icon instead of attempting a load.
                if (!TextUtils.isEmpty(shop.getImg())) {
                    ImageLoad.loadImgDefaults(this, imageView, shop.getImg());
                } else {
                    imageView.setImageResource(R.mipmap.yiheicon);
                }
            }
            if (order != null) {
                mTvTotalPrice.setText("¥" + mFormat1.format(order.getPaid_price()));
                mTvOderNumber.setText(oderNumber + order.getSnid());
                mTvPayOrder.setText(oderPay + order.getTrade_no());
                // pay_time is treated as seconds; timeStamp2Date appends three zeros to turn it
                // into milliseconds.
                mTvPayTime.setText(oderPayTime + timeStamp2Date(String.valueOf(order.getPay_time()), "yyyy-MM-dd HH:mm:ss "));
                mTvPayMethod.setText(oderPayMethod + order.getPay_method());
                // point and integral arrive as strings. Null or non-numeric text shows as empty,
                // e.g. "3" → "3.00".
                mTvUser.setText(formatAmount(order.getPoint()));
                mTvNotUser.setText(formatAmount(order.getIntegral()));
            }
        }
    }

    /**
     * Rounds using DecimalFormat's default half-even mode rather than truncating, e.g. "0.125" →
     * "0.12". The catch turns unparsable text into an empty label instead of a crash.
     */
    private String formatAmount(String value) {
        if (value == null) {
            return "";
        }
        try {
            return mFormat1.format(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * 时间戳转换成字符窜
     */
    public String timeStamp2Date(String seconds, String format) {
        // The "null" text check covers String.valueOf applied to a null reference, which yields
        // the four letters null.
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Appending "000" multiplies the seconds by 1000 as text, e.g. "1500000000" →
        // 1500000000000 ms. Non-numeric input makes Long.valueOf throw NumberFormatException.
        // SimpleDateFormat uses the device's default time zone.
        return sdf.format(new Date(Long.valueOf(seconds + "000")));
    }

    private void initPostIntent() {
        // Returns null when the PAY_ID extra is absent, and initData treats that like an empty id.
        oderId = getIntent().getStringExtra("PAY_ID");
    }
}
