/*
 * Declares the activity_refund layout through @AhView and adds nothing to BaseActivity's onCreate.
 */
package com.solnelor.yiheuser.mine.activity.order;

import android.os.Bundle;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;

@AhView(R.layout.activity_refund)
public class RefundActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
