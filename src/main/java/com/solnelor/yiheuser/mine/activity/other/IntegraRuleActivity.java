/*
 * Web page screen that takes its title and page path from the launching Intent and loads the page
 * through MyWebViewUtil. A static field exposes the live instance.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.content.Intent;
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

@AhView(R.layout.activity_integra_rule)
public class IntegraRuleActivity extends BaseActivity {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_webView)
    WebView mRuleGuize;
    /**
     * Holds the most recently created instance. onDestroy clears it only when it still points at
     * the instance being destroyed, so a newer instance's reference survives.
     */
    public static IntegraRuleActivity context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        context = this;
    }

    private void initView() {
        Intent intent = getIntent();
        String w_name = intent.getStringExtra("w_name");
        // IntegralActivity passes "/api/index/integralrule" as w_url, and it is appended unchanged
        // to the base address.
        String w_url = intent.getStringExtra("w_url");
        mTitle.setText(w_name);
        MyWebViewUtil.myWebViewUtil(this, R.id.m_webView, "https://www.app-service.example/" + w_url);

    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (context == this) {
            context = null;
        }
        super.onDestroy();
    }

}
