/*
 * Shows a screen whose contact and version lines are filled from a server reply. onCreate sets the
 * fixed title and starts one POST; the reply callback writes the first entry of the returned list
 * into four text views, and the return button closes the activity. The callback's writes depend on
 * the views having been bound before initView runs.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.mine.bean.AbuotBean;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.loopj.android.http.RequestParams;

@AhView(R.layout.activity_about)
public class AboutActivity extends BaseActivity {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_banben)
    TextView mBanben;
    @InjectView(R.id.m_weixin)
    TextView mWeixin;
    @InjectView(R.id.m_seeting_weixin)
    LinearLayout mSeetingWeixin;
    @InjectView(R.id.m_yihe_email)
    TextView mYiheEmail;
    @InjectView(R.id.m_seeting_email)
    LinearLayout mSeetingEmail;
    @InjectView(R.id.m_yihe_phone)
    TextView mYihePhone;
    @InjectView(R.id.m_seeting_advice)
    LinearLayout mSeetingAdvice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses mTitle, so the widget fields must already be bound by the time
        // super.onCreate returns.
        initView();
    }

    private void initView() {
        mTitle.setText("关于易和");
        getDate();
    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }

    private void getDate() {
        AsyHttpClicenUtils<AbuotBean> asy = new AsyHttpClicenUtils<>(this, AbuotBean.class, new IUpdateUI<AbuotBean>() {
            @Override
            public void updata(AbuotBean allData) {
                // An unsuccessful reply only shows its message and leaves the text views as they
                // are.
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                    return;
                }
                // Each line reads entry 0 of the data list, so the reply must carry at least one
                // entry; later entries are ignored.
                mWeixin.setText(allData.getData().get(0).getWeixin());
                mYiheEmail.setText(allData.getData().get(0).getEmail());
                mYihePhone.setText(allData.getData().get(0).getBusiness());
                // Only a prefix is added here: an androidversion of 2.3 is shown as V.2.3.
                mBanben.setText("V." + allData.getData().get(0).getAndroidversion());

            }

            @Override
            public void sendFail(ExceptionType type) {
            }
        });
        RequestParams params = new RequestParams();
        asy.post("https://www.appserver.example//api/index/about", params, true);
    }
}
