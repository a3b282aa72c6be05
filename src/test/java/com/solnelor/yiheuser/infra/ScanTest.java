/*
 * Covers the QR scanning screens by feeding their camera preview callbacks with NV21 frames that
 * frame draws with ZXing's encoder. scan builds a capture activity, shows it a blank frame and
 * then a coded one, and returns the result intent it finished with. The home scan is gated by
 * log-in: without a stored user id it shows an alert leading to LoginActivity, and with one it
 * starts MipcaActivityCapture for a result that fills the search field. A pay link instead opens
 * ShopPayActivity straight from the capture screen, and CaptureActivity answers a bike code as a
 * result.
 */
package com.solnelor.yiheuser.infra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.activity.LoginActivity;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.homepage.activity.ShopPayActivity;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.dialog.UIAlertView;
import com.solnelor.yiheuser.utils.scancode.MipcaActivityCapture;
import com.solnelor.yiheuser.zxing.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4 log-in gate, J7 home scan, J8 bike code scan: the camera screen reads a QR code from preview frames. */
public class ScanTest extends AppTest {

    /** A preview frame (NV21) of the camera's preview size showing a QR code of text, or nothing when text is null. */
    static byte[] frame(Camera camera, String text) throws Exception {
        // NV21 is a full-size luminance plane followed by an interleaved chroma plane a quarter of
        // its size, hence width*height*3/2 bytes. For a 640x480 preview that is 460800.
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // 0xff makes the luminance plane white. Only the first width*height bytes are darkened
        // below, and the chroma bytes are left as filled.
        Arrays.fill(nv21, (byte) 0xff);
        if (text != null) {
            // The code's side is three quarters of the shorter dimension. For 640x480 it is 480,
            // centred with left = (640-480)/2 = 80 and top = 0.
            int side = Math.min(size.width, size.height) * 3 / 4;
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            int left = (size.width - side) / 2;
            int top = (size.height - side) / 2;
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    // Only dark modules are written, as 0, and the index stays inside the
                    // luminance plane because the code fits within the preview.
                    if (code.get(x, y)) {
                        nv21[(top + y) * size.width + left + x] = 0;
                    }
                }
            }
        }
        return nv21;
    }

    /** Shows the camera screen the frames and returns what it answered. */
    static Intent scan(Class<? extends CaptureActivity> type, Intent intent, String text) throws Exception {
        // setup() takes the activity through create, start and resume, and the camera is then read
        // from its mCamera field to drive the preview callback.
        Activity capture = Robolectric.buildActivity(type, intent).setup().get();
        Camera camera = ReflectionHelpers.getField(capture, "mCamera");
        // A frame with no code must leave the screen open, so finishing later is due to the
        // decoded code alone.
        shadowOf(camera).invokePreviewCallback(frame(camera, null));
        assertFalse(capture.isFinishing());
        shadowOf(camera).invokePreviewCallback(frame(camera, text));
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        return shadowOf(capture).getResultIntent();
    }

    @Test
    public void homeScanAsksToLogInFirst() {
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.m_saoma).performClick();
        // With no user id stored, the scan button shows a UIAlertView, and its right button leads
        // to log-in.
        UIAlertView dialog = (UIAlertView) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ui_alert_right).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The log-in screen gets "index" as the value of its "index" extra, and the alert is
        // dismissed.
        assertEquals("index", login.getStringExtra("index"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void homeScanPutsTheCodeIntoTheSearchField() throws Exception {
        // Storing a new user's id counts as logged in, and the camera grant lets the tap start the
        // capture screen directly.
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), server.users.add("13800000041", "123456").id);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.m_saoma).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MipcaActivityCapture.class.getName(), started.intent.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP must be set on the capture intent.
        assertTrue((started.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        Intent result = scan(MipcaActivityCapture.class, started.intent, "http://www.shop.example/shop?id=3");
        // The capture activity is built separately, so its result is handed back to MainActivity
        // by hand, with the intent it was started with.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertEquals("http://www.shop.example/shop?id=3", ((EditText) main.findViewById(R.id.m_seek)).getText().toString());
    }

    @Test
    public void shopPayCodeOpensTheShopsPayScreen() throws Exception {
        // Built with no intent: a pay link starts ShopPayActivity itself instead of returning a
        // result.
        Activity capture = Robolectric.buildActivity(MipcaActivityCapture.class).setup().get();
        Camera camera = ReflectionHelpers.getField(capture, "mCamera");
        shadowOf(camera).invokePreviewCallback(frame(camera, "http://www.shop.example/pay?shopId=3"));
        Intent pay = shadowOf(capture).getNextStartedActivity();
        assertEquals(ShopPayActivity.class.getName(), pay.getComponent().getClassName());
        // The shopId extra carries the value from the link's query, 3 here, as a string, and
        // IS_QRCODE marks that it came from a scan.
        assertEquals("3", pay.getStringExtra("shopId"));
        assertTrue(pay.getBooleanExtra("IS_QRCODE", false));
        assertTrue(capture.isFinishing());
    }

    @Test
    public void bikeCodeIsAnswered() throws Exception {
        // A bike code comes back unchanged under the "result" key of the result's extras.
        Intent result = scan(CaptureActivity.class, new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class), "305032915699589");
        assertEquals("305032915699589", result.getExtras().getString("result"));
    }
}
