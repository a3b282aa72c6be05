/*
 * Shows a ride in progress from the launching intent's order number, bicycle number and
 * Unix-second start, current and end times. It shows the start as a date, then either ticks an
 * elapsed HH:mm:ss counter once a second or, for status "2", shows the fixed start-to-end
 * duration. The counter lives in the time field, which initView seeds and the runnable increments
 * through the handler until onDestroy removes it. The trip button posts an end-ride request whose
 * success opens JunctionActivity with the settlement figures.
 */
package com.solnelor.yiheuser.map.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.map.activity.bean.QiXingBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@AhView(R.layout.activity_trip)
public class TripActivity extends BaseActivity {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_trip_time)
    TextView mTripTime;
    @InjectView(R.id.m_trip_number)
    TextView mTripNumber;
    @InjectView(R.id.m_trip_time2)
    TextView mTripTime2;
    @InjectView(R.id.m_trip_button)
    Button mTripButton;
    private String orderSn;
    private String bicycleNumber;
    /**
     * Elapsed seconds minus the 8 h offset; initView seeds it and each runnable tick adds one.
     */
    private int time;
    private String bicycleStatusType;
    private String add;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    protected void onDestroy() {
        // Stops the pending tick, which otherwise keeps reposting itself and updating views of a
        // destroyed activity.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    private void initView() {
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("报修");
        mTitle.setText("行程计时");
        Intent intent = getIntent();
        String startTime = intent.getStringExtra("startTime");
        orderSn = intent.getStringExtra("orderSn");
        bicycleNumber = intent.getStringExtra("bicycleNumber");
        String currentTime = intent.getStringExtra("currentTime");
        bicycleStatusType = intent.getStringExtra("bicycleStatusType");
        String end_time = intent.getStringExtra("end_time");
        add = intent.getStringExtra("add");

        mTripNumber.setText(bicycleNumber);
        mTripTime2.setText(getStrTime(startTime));
        // startTime, currentTime and end_time must all be decimal integer strings, end_time
        // included even when the counter runs, since parseInt throws NumberFormatException on null
        // or non-numeric text.
        int thisTime = Integer.parseInt(currentTime);
        int startTimes = Integer.parseInt(startTime);
        // 减去东八区的8小时偏移，使HH:mm:ss格式显示的是时长
        time = thisTime - startTimes - 8 * 60 * 60;

        int endTime = Integer.parseInt(end_time);
        // Example: start 1000 and end 1065 give times = 65 - 28800 = -28735, which getStrTime1
        // formats in GMT+8 as 00:01:05.
        int times = endTime - startTimes - 8 * 60 * 60;

        // bicycleStatusType must be non-null. Any status but "2" starts the counter, whose first
        // update comes one second later with time already incremented; "2" shows the fixed
        // duration once and never schedules the runnable.
        if (!bicycleStatusType.equals("2")) {
            handler.postDelayed(runnable, 1000);//每秒执行一次runnable.
        } else {
            mTripTime.setText(getStrTime1(String.valueOf(times)));
        }


        // The repair entry stays only during the first two minutes: 119 s elapsed keeps it, 120 s
        // hides it. Math.abs also hides it when currentTime lies two minutes or more before
        // startTime.
        if (Math.abs(thisTime - startTimes) >= 2 * 60) {
            mRight.setVisibility(View.GONE);
        }
    }

    /**
     * Reposts itself after each update, so one tick stays pending until onDestroy removes it.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            time++;
            String strTime1 = getStrTime1(String.valueOf(time));
            mTripTime.setText(strTime1);
            handler.postDelayed(this, 1000);

        }
    };

    /**
     * Declared after runnable, but runnable reads it only when it runs, by which point it is set.
     */
    Handler handler = new Handler();

    /**
     * Turns Unix seconds, given as a decimal string and scaled by 1000 for Date, into yyyy-MM-dd
     * HH:mm:ss in the device's default time zone; null or non-numeric input throws
     * NumberFormatException.
     */
    public static String getStrTime(String cc_time) {
        String re_StrTime = null;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));

        return re_StrTime;
    }

    /**
     * Same conversion, but in UTC+8 (whose 8 h offset the callers take off, whatever the device's
     * zone), and only the HH:mm:ss part is kept, so anything beyond one day is dropped from the text.
     */
    public static String getStrTime1(String cc_time) {
        String re_StrTime = null;

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));

        return re_StrTime;
    }

    @OnClick({R.id.m_title_return, R.id.m_right, R.id.m_trip_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_right:
                Intent intent = new Intent(TripActivity.this, FaultActivity.class);
                intent.putExtra("address", add);
                intent.putExtra("carCode", bicycleNumber);
                intent.putExtra("order_id", orderSn);
                startActivity(intent);
                break;
            case R.id.m_trip_button:
                getDatas();
                break;
        }
    }

    /**
     * Posts the user id and order number to end the ride; updata receives the response parsed into
     * a QiXingBean.
     */
    private void getDatas() {
        AsyHttpClicenUtils<QiXingBean> f_asy = new AsyHttpClicenUtils<QiXingBean>(this, QiXingBean.class, new IUpdateUI<QiXingBean>() {
            @Override
            public void updata(QiXingBean allData) {
                if (allData.isSuccess()) {
                    // Success assumes data holds at least one element, and only the first is read.
                    // Each value is forwarded via "" + ..., so a null String field arrives as the
                    // text "null".
                    List<QiXingBean.DataBean> data = allData.getData();
                    QiXingBean.DataBean.UserBean user = data.get(0).getUser();
                    QiXingBean.DataBean.PayPriceBean pay_prcie = data.get(0).getPay_price();
                    String time_length = data.get(0).getTime_length();
                    int account = user.getAccount();
                    int jifen = user.getJifen();
                    int integral_price = pay_prcie.getIntegral_price();
                    int real_price = pay_prcie.getReal_price();
                    String bicycle_number = data.get(0).getBicycle_number();
                    String start_time = data.get(0).getStart_time();
                    Intent intent = new Intent(TripActivity.this, JunctionActivity.class);
                    intent.putExtra("t_time_length", "" + time_length);
                    intent.putExtra("t_account", "" + account);
                    intent.putExtra("t_jifen", "" + jifen);
                    intent.putExtra("t_integral_price", "" + integral_price);
                    intent.putExtra("t_real_price", "" + real_price);
                    intent.putExtra("t_bicycle_number", "" + bicycle_number);
                    intent.putExtra("t_start_time", "" + start_time);
                    intent.putExtra("t_orderon", "" + orderSn);
                    Log.i("chh", integral_price + "----" + real_price);
                    startActivity(intent);
                    finish();
                } else {
                    // When the failure message equals this exact text, the stored user id is
                    // overwritten with an empty string before the message is shown.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(TripActivity.this, "");
                    }
                    toast(allData.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType exception) {

            }
        });
        f_asy.post("https://www.app-host.example//api/bicycle/end", W_RequestParams.qixingOver(UserInfoUtils.getId(this), orderSn), false);
    }
}
