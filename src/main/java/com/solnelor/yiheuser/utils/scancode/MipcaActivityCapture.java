package com.solnelor.yiheuser.utils.scancode;

import android.content.Intent;
import android.net.Uri;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.homepage.activity.ShopPayActivity;
import com.solnelor.yiheuser.zxing.android.CaptureActivity;

/**
 * 首页 扫一扫: the same QR scan as CaptureActivity, answered with RESULT_OK and the extra
 * "result" (the code's text). A shop's pay code (a link whose query names the shop as "shopId")
 * opens the shop's pay screen instead, as a scanned payment.
 */
@AhView(R.layout.activity_capture)
public class MipcaActivityCapture extends CaptureActivity {

    @Override
    protected void onScanned(String text) {
        Uri uri = Uri.parse(text);
        String shopId = uri.isHierarchical() ? uri.getQueryParameter("shopId") : null;
        if (shopId == null) {
            super.onScanned(text);
            return;
        }
        Intent intent = new Intent(this, ShopPayActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("IS_QRCODE", true);
        startActivity(intent);
        finish();
    }
}
