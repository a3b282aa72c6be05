/*
 * Lets the user choose between two sex values and saves the choice to the server. The starting
 * value comes from the "sex" extra: it decides which radio starts checked and is kept in mSex.
 * Each radio's check listener overwrites mSex and unchecks the other radio, because this code
 * links them only through those listeners. Saving posts mSex with the user id; success sets result
 * code 22 with an empty Intent and finishes.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.mine.bean.BaseBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;

@AhView(R.layout.activity_my_sex)
public class MySexActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_update_sex_rb1)
    RadioButton mUpdateSexRb1;
    @InjectView(R.id.m_update_sex_rb2)
    RadioButton mUpdateSexRb2;
    @InjectView(R.id.m_update_sex_btn)
    Button mUpdateSexBtn;

    /**
     * Holds the value the save sends: "1" after checking the first radio, "2" after checking the
     * second, otherwise whatever the extra held.
     */
    String mSex = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Read before the listeners are attached, so the setChecked calls below fire no listener
        // and mSex keeps the extra's value.
        mSex = getIntent().getStringExtra("sex");
        // Any value other than "1" or "2" leaves both radios as the layout defines them.
        if (mSex.equals("1")) {
            mUpdateSexRb1.setChecked(true);
            mUpdateSexRb2.setChecked(false);
        } else if (mSex.equals("2")) {
            mUpdateSexRb1.setChecked(false);
            mUpdateSexRb2.setChecked(true);
        }
        // Only a check event acts, never an uncheck. Example: tapping rb2 while rb1 is checked
        // sets mSex to "2" and unchecks rb1. rb1's listener then gets false and does nothing, so
        // the two listeners never loop.
        mUpdateSexRb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSex = "1";
                    mUpdateSexRb2.setChecked(false);
                }
            }
        });
        mUpdateSexRb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSex = "2";
                    mUpdateSexRb1.setChecked(false);
                }
            }
        });
    }

    private void initView() {
        mTitle.setText("修改性别");
    }

    @OnClick({R.id.m_title_return, R.id.m_update_sex_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_update_sex_btn:
                updateSexHttp();
                break;
        }
    }

    /**
     * Posts whatever mSex holds at tap time. If no radio was ever checked, the extra's original
     * value is sent.
     */
    private void updateSexHttp() {
        AsyHttpClicenUtils<BaseBean> asyHttp = new AsyHttpClicenUtils<>(MySexActivity.this, BaseBean.class, new IUpdateUI<BaseBean>() {

            @Override
            public void updata(BaseBean allData) {

                if (!allData.isSuccess()) {
                    // A disabled account clears the saved id before its message is shown.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(MySexActivity.this, "");
                    }
                    toast(allData.getMsg());
                    return;
                }
                toast("修改成功");
                Intent intent = new Intent();
                // Result code 22 with an empty Intent is the only success signal the caller gets;
                // the new value is not returned.
                setResult(22, intent);
                finish();
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                // Failure shows the exception's detail text, and the screen stays open for a
                // retry.
                toast(exceptionType.getDetail());
            }
        });
        asyHttp.post("https://www.shop-server.example//api/user/doeditsex", W_RequestParams.alterSex(UserInfoUtils.getId(this), mSex), true);
    }
}
