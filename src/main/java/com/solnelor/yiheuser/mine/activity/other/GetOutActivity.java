/*
 * Screen for the layout named in @AhView whose stroll button and back key both open MainActivity
 * with an "index" extra rather than simply closing.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;

@AhView(R.layout.activity_get_out)
public class GetOutActivity extends BaseActivity {
    @InjectView(R.id.m_tv_title)
    TextView mTvTitle;
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.m_stroll)
    Button mStroll;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);




    }


    @OnClick(R.id.m_stroll)
    public void onClick() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("index",0);
        startActivity(intent);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key-down is consumed. Returning true skips the default back handling, so
        // MainActivity opens and this activity is not finished. Every other key goes to the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK ) && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent(GetOutActivity.this, MainActivity.class);
            intent.putExtra("index", "0");
            startActivity(intent);
            return true;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
