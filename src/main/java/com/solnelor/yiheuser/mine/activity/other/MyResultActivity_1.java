/*
 * Result screen that shows a name and a price handed over in the launching intent and offers three
 * buttons. m_result_fh and m_result_ok both go to MainActivity with the extra index set to "0".
 * m_result_shiming opens MyAuthenticationActivity. The view fields are filled by annotation-driven
 * binding and are read in initView.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;

@AhView(R.layout.activity_my_result)
public class MyResultActivity_1 extends BaseActivity {

    @InjectView(R.id.m_tv_title)
    TextView mTvTitle;
    @InjectView(R.id.m_result_ok)
    TextView mResultOk;
    @InjectView(R.id.m_result_price)
    TextView mResultPrice;
    @InjectView(R.id.m_result_name)
    TextView mResultName;
    @InjectView(R.id.m_result_shiming)
    Button mResultShiming;
    @InjectView(R.id.m_result_fh)
    Button mResultFh;
    // 界面跳转
    private Intent intent;

    /**
     * initView reads mResultName and mResultPrice, so it has to run after super.onCreate, the step
     * that is expected to lay out and bind those views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * initView
     */
    private void initView() {
        Intent intent = getIntent();
        // Both extras are read as strings. If one is absent it comes back null, and
        // TextView.setText shows null as empty text.
        String z_name = intent.getStringExtra("z_name");
        String z_price = intent.getStringExtra("z_price");
        mResultName.setText(z_name);
        mResultPrice.setText(z_price);

    }
    /**
     * One handler serves three views, so it dispatches on view id. An id outside these three cases
     * does nothing.
     */
    @OnClick({R.id.m_result_fh, R.id.m_result_ok,R.id.m_result_shiming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_result_fh:
                // The shared intent field is replaced on every click, so it only ever holds the
                // most recent navigation intent.
                intent=new Intent(this, MainActivity.class);
                // index is put as the String "0", not an int, so the receiving activity has to
                // read it with getStringExtra.
                intent.putExtra("index", "0");
                startActivity(intent);
                break;
            case R.id.m_result_ok:
                intent=new Intent(this, MainActivity.class);
                intent.putExtra("index", "0");
                startActivity(intent);
                break;
            case R.id.m_result_shiming:
                // Unlike the other two buttons, this one passes no extras and leads to a different
                // screen.
                intent=new Intent(this,MyAuthenticationActivity.class);
                startActivity(intent);
                break;
        }
    }
}
