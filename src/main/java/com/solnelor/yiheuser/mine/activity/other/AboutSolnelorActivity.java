/*
 * Opens a screen that sets a fixed title and loads a fixed web address through a helper, with the
 * return button closing the activity.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.utils.view.MyWebViewUtil;

@AhView(R.layout.activity_about_jishu)
public class AboutSolnelorActivity extends BaseActivity {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_webView)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
    private void initView() {
        mTitle.setText("技术支持");
        // The helper is given the activity and the view id rather than the bound mWebView field,
        // so the id passed here must match the one bound in the layout.
        MyWebViewUtil.myWebViewUtil(this, R.id.m_webView, "http://m.devstudio.example");
    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }
}
