/*
 * Credit score rules screen. On create it sets the title text, and tapping the back arrow finishes
 * the activity. The WebView and the top-right text are bound but never configured here, so they
 * show only what the layout defines.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;

/**
 * 信用分规则
 */
@AhView(R.layout.activity_my_integral)
public class MyIntegralActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_integral_web)
    WebView mIntegralWeb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText("信用分规则");
    }

    /**
     * Bound to a single id, so it needs no View argument to tell clicks apart.
     */
    @OnClick(R.id.m_title_return)
    public void onViewClicked() {
        finish();
    }
}
