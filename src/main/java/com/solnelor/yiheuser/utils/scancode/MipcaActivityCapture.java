package com.solnelor.yiheuser.utils.scancode;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.zxing.android.CaptureActivity;

/**
 * 首页 扫一扫: the same QR scan as CaptureActivity, answered with RESULT_OK and the extra
 * "result" (the code's text).
 */
@AhView(R.layout.activity_capture)
public class MipcaActivityCapture extends CaptureActivity {
}
