/*
 * Shows one message's details in a WebView. initView reads the message id and its "is_show" value
 * from the intent. It then loads a detail page whose query carries the stored user id, the message
 * id and that value. The return arrow only closes the screen.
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
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.view.MyWebViewUtil;

/**
 * 消息详情
 */
@AhView(R.layout.activity_mine_web_view)
public class MineWebViewActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_webView)
    WebView mWebView;
    String message_id="";
    String stauts="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText("消息详情");
        // Both extras must be present; if either is missing, both values stay empty and the page
        // is requested with an empty id and status.
        if (getIntent().getStringExtra("message_id") != null && getIntent().getStringExtra("is_show") != null) {
            message_id = getIntent().getStringExtra("message_id");
            stauts = getIntent().getStringExtra("is_show");
        }
        // The status parameter carries the "is_show" extra as given, and the user id comes from
        // UserInfoUtils.
        MyWebViewUtil.myWebViewUtil(this, R.id.m_webView, "https://www.shop-app.example//api/user/msgdetail?user_id=" +
                UserInfoUtils.getId(this) + "&id=" + message_id + "&status=" + stauts);
    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }
}
