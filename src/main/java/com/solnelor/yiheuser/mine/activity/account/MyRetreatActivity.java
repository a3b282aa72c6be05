/*
 * Shows the refund details passed in by the launching Intent and, when the submit button is
 * tapped, posts a deposit-return request for the current user id and the stored order number.
 * initView reads order_sn once from the extras, and getDataIndex reuses it for every submit. A
 * successful response closes the screen. A rejected one shows the server's message, and the exact
 * message "该账号已禁用" also clears the stored user id.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.content.Intent;
import android.os.Bundle;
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
import com.solnelor.yiheuser.mine.bean.TuiBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;

/**
 * 我的押金退款申请
 */
@AhView(R.layout.activity_my_retreat)
public class MyRetreatActivity extends BaseActivity {


    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_retreat_price)
    TextView mRetreatPrice;
    @InjectView(R.id.m_retreat_type)
    TextView mRetreatType;
    @InjectView(R.id.m_retreat_number)
    TextView mRetreatNumber;
    @InjectView(R.id.m_junction_button)
    Button mJunctionButton;

    /**
     * Filled only by initView from the "order_sn" extra. It is sent unchanged in every refund
     * request, so a missing extra is sent as null.
     */
    private String order_sn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView writes to the injected views, so they must already be bound when it runs.
        initView();
    }

    private void initView() {
        mTitle.setText("退押金");
        Intent intent = getIntent();
        // All four extras are read as Strings. A missing one gives null, which a TextView shows as
        // empty text.
        String pay_type = intent.getStringExtra("pay_type");
        String trade_no = intent.getStringExtra("trade_no");
        String deposit_price = intent.getStringExtra("deposit_price");
        order_sn = intent.getStringExtra("order_sn");
        mRetreatPrice.setText(deposit_price);
        mRetreatNumber.setText(trade_no);
        mRetreatType.setText(pay_type);
        Log.i("chh", UserInfoUtils.getId(this) + "-----" + order_sn);
    }

    /**
     * Builds a one-shot request whose callback either finishes the activity or shows a message.
     * Each tap on the submit button creates a new request, so repeated taps send repeated posts.
     */
    private void getDataIndex() {
        AsyHttpClicenUtils<TuiBean> asyHttp = new AsyHttpClicenUtils<>(this, TuiBean.class, new IUpdateUI<TuiBean>() {
            @Override
            public void updata(TuiBean allData) {

                if (!allData.isSuccess()) {
                    // Compares the whole message text exactly. Only this one message clears the
                    // saved id; every other failure just shows its text.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(MyRetreatActivity.this, "");
                    }
                    toast(allData.getMsg());
                    return;
                }
                // Reached only when isSuccess is true. The screen closes without setting a result
                // for the caller.
                finish();
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                // A transport failure shows a fixed message, and the ExceptionType details are
                // dropped.
                toast("退押金申请失败，请稍后重试");
            }
        });
        asyHttp.post("https://www.shop-server.example//api/dcposit/return_deposit", W_RequestParams.getMy_tui_jin(UserInfoUtils.getId(this),order_sn), false);
    }


    @OnClick({R.id.m_title_return, R.id.m_junction_button})
    public void onViewClicked(View view) {
        // Dispatches on the id of the clicked view, since both bound views share this one handler.
        if (view.getId() == R.id.m_title_return) {
            finish();
        } else if (view.getId() == R.id.m_junction_button) {
            getDataIndex();
        }
    }
}
