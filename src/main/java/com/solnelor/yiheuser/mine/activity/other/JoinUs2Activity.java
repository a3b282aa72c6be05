/*
 * Shows an agreement page in a web view chosen by the intent extra mSelectType: 0 loads the
 * confirmation protocol and sets its title, while any other value loads the agency protocol under
 * a different title. The return arrow finishes the activity.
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

@AhView(R.layout.activity_join_us2)
public class JoinUs2Activity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_join_web)
    WebView mJoinWeb;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // A missing extra yields -1, which falls to the agency branch.
        int mSelectType = getIntent().getIntExtra("mSelectType", -1);
        if (mSelectType == 0) {
            mTitle.setText("确认协议");
            MyWebViewUtil.myWebViewUtil(this, R.id.m_join_web, "https://www.api-host.example//api/join/protocol");
        } else {
            mTitle.setText("代理协议");
            // The type is appended as a query value, e.g. mSelectType 2 sends type=2 and a missing
            // extra sends type=-1.
            MyWebViewUtil.myWebViewUtil(this, R.id.m_join_web, "https://www.api-host.example/api/join/agencyProtocol?type=" + mSelectType);
        }
    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }
}
