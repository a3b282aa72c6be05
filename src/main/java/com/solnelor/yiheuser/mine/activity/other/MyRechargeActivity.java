/*
 * Lets the user enter a recharge amount, fetches the points that amount returns, then creates a
 * charge and hands it to the payment screen. The next button enforces the order of these steps.
 * Confirm stores the trimmed amount in num, clears jifen and disables next. getDate then posts num
 * and, on success, fills jifen and re-enables next. Next posts num with jifen to create the
 * charge. Editing the amount disables next again, so the user has to confirm again before moving
 * on.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.cart.activity.PaymentActivity;
import com.solnelor.yiheuser.mine.bean.ChongZhiBean;
import com.solnelor.yiheuser.mine.bean.ReturnJiFenBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;

@AhView(R.layout.activity_my_recharge)
public class MyRechargeActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_jifen_edt)
    EditText mJifenEdt;
    @InjectView(R.id.m_queding_btn)
    Button mQuedingBtn;
    @InjectView(R.id.m_jifen_num)
    TextView mJifenNum;
    @InjectView(R.id.m_jifen_gone)
    LinearLayout mJifenGone;
    @InjectView(R.id.m_next)
    Button mNext;

    /**
     * Amount confirmed by the user, as trimmed text; both getDate and getChongZhi send it.
     */
    String num = "";
    /**
     * Points the server returned for num, kept as text. Each confirm clears it so an earlier
     * amount's value is not sent.
     */
    String jifen = "";
    /**
     * Snid taken from the charge response and forwarded to the payment screen.
     */
    String sina ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }


    private void initView() {

        mTitle.setText("充值");

        mJifenEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the amount disables next, so it stays off until confirm fetches
                // points for the new text.
                mNext.setEnabled(false);
                if (s.equals("0")){
                    mNext.setEnabled(false);
                }
            }
        });
    }

    private void getDate (){
        AsyHttpClicenUtils<ReturnJiFenBean> asy = new AsyHttpClicenUtils<>(this, ReturnJiFenBean.class, new IUpdateUI<ReturnJiFenBean>() {
            @Override
            public void updata(ReturnJiFenBean allData) {
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(MyRechargeActivity.this, "");
                    }
                    toast(allData.getMsg());
                } else {
                    // The points are stored as text, then parsed back to a double for display with
                    // the 点 suffix.
                    jifen = allData.getData().getIntegral()+"";
                    mJifenNum.setText(ConvertDoubleUtils.convertDouble(Double.parseDouble(jifen))+"点");
                    // Next is re-enabled only for a confirmed amount that is neither empty nor
                    // "0". For example, num "50" enables it, while "" or "0" leave it off.
                    if (!num.equals("0")&&!num.equals("")){
                        mNext.setEnabled(true);
                    }
                }
            }

            // A network failure does nothing here, so next stays disabled from the confirm click.
            @Override
            public void sendFail(ExceptionType exceptionType) {

            }
        });

        asy.post("https://www.shop.example//api/user/rechargeintegral", W_RequestParams.getChongFan(UserInfoUtils.getId(this),num),false);

    }

    /**
     * Creates the charge from num and jifen. On success the payment screen receives the snid, the
     * price as currently typed in the field, and a return extra of "2".
     */
    private void getChongZhi (){
        AsyHttpClicenUtils<ChongZhiBean> asy = new AsyHttpClicenUtils<>(this, ChongZhiBean.class, new IUpdateUI<ChongZhiBean>() {
            @Override
            public void updata(ChongZhiBean allData) {
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(MyRechargeActivity.this, "");
                    }
                    toast(allData.getMsg());
                } else {
                    sina= allData.getData().getSnid();
                    Intent intent = new Intent(MyRechargeActivity.this,PaymentActivity.class);
                    intent.putExtra("sina",sina);
                    intent.putExtra("price",mJifenEdt.getText().toString().trim());
                    intent.putExtra("return","2");
                    startActivity(intent);
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {

            }
        });
        Log.e("123","user_id"+UserInfoUtils.getId(this)+"num"+num+"jifen"+jifen);

        asy.post("https://www.shop.example//api/user/charge", W_RequestParams.getChongzhi(UserInfoUtils.getId(this),num,jifen),false);

    }


    @OnClick({R.id.m_title_return, R.id.m_queding_btn, R.id.m_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_queding_btn:
                num = mJifenEdt.getText().toString().trim();
                jifen = "";
                // Disabled before the request, so next cannot be pressed with the previous
                // amount's points while the new lookup is pending.
                mNext.setEnabled(false);
                getDate();
                // The points row is shown at once, before the request answers, holding whatever
                // text mJifenNum last had.
                mJifenGone.setVisibility(View.VISIBLE);
                break;
            case R.id.m_next:
                getChongZhi();
                break;
        }
    }
}
