package com.solnelor.yiheuser.ahpublic.baseactivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. The layout comes from the subclass's @AhView annotation and the
 * views are injected before onCreate returns, so a subclass can use them right after
 * super.onCreate.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Application context of the last screen created or resumed; toast() shows through it.
     */
    private static Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getApplicationContext();
        try {
            setContentView(InjectHelper.injectObject(this));
        } catch (Exception e) {
            Log.e("BaseActivity", getClass().getName() + ": " + e.getMessage());
        }
        ButterKnife.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mContext = getApplicationContext();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    /**
     * Does nothing while no screen has been created yet.
     */
    public static void toast(String msg) {
        if (mContext == null) {
            return;
        }
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
