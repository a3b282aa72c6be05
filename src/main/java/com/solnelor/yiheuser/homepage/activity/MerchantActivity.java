/*
 * Shows a screen titled with the text passed in the intent's title extra, after a fixed label, and
 * closes when the return button is tapped.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;

@AhView(R.layout.activity_merchant)
public class MerchantActivity extends BaseActivity {


    @InjectView(R.id.m_title_title)
    TextView mTitleTitle;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_merchant_list)
    ListView mMerchantList;
    /**
     * Starts empty, so without a title extra the header shows only the label.
     */
    private String mTilte = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // A null extra leaves mTilte at its empty default, so the title never prints null.
        if (getIntent().getStringExtra("title") != null) {
            mTilte = getIntent().getStringExtra("title");
        }
        mTitleTitle.setText("活动主题：" + mTilte);
        getData();
    }

    private void getData() {
        

    }

    @OnClick({R.id.m_title_return})
    public void onClick(View view) {
        // Only the return button finishes the activity.
        if (view.getId() == R.id.m_title_return) {
            this.finish();
        }
    }
}
