/*
 * Shows the user agreement in a WebView under a fixed title, and closes when the return arrow is
 * tapped.
 */
package com.solnelor.yiheuser.ahpublic.activity;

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

@AhView(R.layout.activity_register_web)
public class RegisterWebActivity extends BaseActivity {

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
        mTitle.setText("用户协议");
        // MyWebViewUtil receives the activity and the WebView's layout id rather than the bound
        // mWebView field, together with the page address to load.
        MyWebViewUtil.myWebViewUtil(this, R.id.m_webView, "https://www.app-backend.example//api/index/register");
    }

    /**
     * There is only one bound click source, so no id switch is needed and the method takes no
     * view.
     */
    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }
}
