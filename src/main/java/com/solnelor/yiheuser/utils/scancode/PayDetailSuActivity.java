/*
 * Payment result screen. It reads an order number from the launching intent, posts it with the
 * user id, and shows the pay method, time, amounts, points, integral and recipient from the reply.
 * The request is sent whatever the intent held, and amounts are written as plain text without
 * currency formatting. Unsuccessful replies and transport failures are only logged, so the views
 * keep their prior text.
 */
package com.solnelor.yiheuser.utils.scancode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.Z_RequestParams;

import java.text.SimpleDateFormat;
import java.util.Date;

@AhView(R.layout.activity_pay_ditails)
public class PayDetailSuActivity extends BaseActivity {

    @InjectView(R.id.m_title)
    TextView mTitle;

    @InjectView(R.id.tv_actual_price)
    TextView tv_actual_price;
    @InjectView(R.id.tv_total_price)
    TextView tv_total_price;
    @InjectView(R.id.tv_time)
    TextView tv_time;
    @InjectView(R.id.tv_user)
    TextView tv_user;
    @InjectView(R.id.tv_not_user)
    TextView tv_not_user;
    @InjectView(R.id.tv_name)
    TextView tv_not_name;
    @InjectView(R.id.tv_pay_method)
    TextView tv_pay_method;

    /**
     * Holds the order number from the SNID extra. It stays null when the intent or the extra is
     * missing.
     */
    private String snid;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        getIntentPost();
        // initView runs before initData so the title is set even if the request fails.
        initView();
        initData();
        // This listener and the one bound through @OnClick both finish the activity; whichever is
        // set last is the one kept.
        ImageView mButtonBack = (ImageView) findViewById(R.id.m_title_return);
        mButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getIntentPost() {
        Intent intent = getIntent();
        if (intent != null) {
            snid = intent.getStringExtra("SNID");
        }
    }

    private void initData() {
        AsyHttpClicenUtils<GoodPaysBean> asy = new AsyHttpClicenUtils<GoodPaysBean>(this, GoodPaysBean.class,
                new IUpdateUI<GoodPaysBean>() {
                    @Override
                    public void updata(GoodPaysBean allData) {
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
        asy.post("https://www.paydemo.example//api/user/linepayResult", Z_RequestParams.payListDetails(snid, UserInfoUtils.getId(this)), true);
    }

    private void setViewData(GoodPaysBean allData) {
        // Only a null bean or null data is rejected. A null value from a getter joined with ""
        // appears as the text null.
        if (allData != null && allData.getData() != null) {
            GoodPaysBean.DataBean dataBean = allData.getData();
            tv_pay_method.setText(dataBean.getPay_method());
            tv_time.setText(timeStamp2Date(String.valueOf(dataBean.getPay_time()), "yyyy-MM-dd HH:mm:ss"));
            tv_actual_price.setText(dataBean.getPaid_price() + "");
            tv_total_price.setText(dataBean.getTotal_price() + "");
            tv_user.setText(dataBean.getPoint() + "");
            String intergral = dataBean.getIntegral();
            // keep at most two decimal places
            if (!TextUtils.isEmpty(intergral) && intergral.contains(".") && intergral.length() > intergral.lastIndexOf(".") + 3) {
                // Cuts anything past two digits after the last dot, without rounding. For
                // "12.3456", lastIndexOf is 2 and the length 7 is above 5, so substring(0, 5)
                // gives "12.34". "12.3" has length 4, which is not above 5, so it stays as is.
                intergral = intergral.substring(0, intergral.lastIndexOf(".") + 3);
            }
            tv_not_user.setText(intergral);
            tv_not_name.setText(dataBean.getRecipient());
        }
    }

    @OnClick(R.id.m_title_return)
    public void onClick(View v) {
        // The switch checks the id even though only m_title_return is bound to this handler.
        switch (v.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            default:
                break;
        }
    }

    public String timeStamp2Date(String seconds, String format) {
        // Same conversion as on the detail screen: the seconds text plus "000" is read as
        // milliseconds and formatted in the default time zone. Empty, null or "null" input gives
        // an empty string.
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(Long.valueOf(seconds + "000")));
    }

    private void initView() {
        mTitle.setText("订单详情");
    }
}
