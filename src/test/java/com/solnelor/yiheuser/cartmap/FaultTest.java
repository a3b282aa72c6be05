/*
 * Covers the two bike fault report screens. FaultActivity opens from a running ride with its bike
 * and order filled in; FaultActivity1 opens from the map, where the bike must be scanned. Each
 * test logs in, opens a screen through openFault and ticks causes. It may attach a photo by
 * driving the camera, crop and upload round trip, then submits and reads the report the stub
 * server recorded under "fault". The OkHttp platform shadow and the instrumented okhttp3.internal
 * package let the HTTP client run under Robolectric, which shadows only instrumented classes.
 */
package com.solnelor.yiheuser.cartmap;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.map.activity.ClipActivity;
import com.solnelor.yiheuser.map.activity.FaultActivity;
import com.solnelor.yiheuser.map.activity.FaultActivity1;
import com.solnelor.yiheuser.ShadowOkHttpAndroidPlatform;
import com.solnelor.yiheuser.stub.server.Orders.Ride;
import com.solnelor.yiheuser.stub.server.Users.User;
import com.solnelor.yiheuser.view.AtMostGridView;
import com.solnelor.yiheuser.view.HorizontalListView;
import com.solnelor.yiheuser.zxing.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fault reports: on a ride (FaultActivity, from the trip screen) and from the map (FaultActivity1). */
@Config(shadows = ShadowOkHttpAndroidPlatform.class, instrumentedPackages = "okhttp3.internal")
public class FaultTest extends CartMapTest {

    /**
     * The bike number is used both for seeded rides and as the scanner's result, so report fields
     * and screen text can be matched against it.
     */
    private static final String BIKE = "305032915699591";
    private static final String ADDRESS = "上海市黄浦区人民大道";

    /**
     * The cause grid is filled from the server; waiting for all 8 causes makes tickCause indexes
     * refer to loaded cells.
     */
    private static <T extends Activity> T openFault(Class<T> type, Intent intent) throws Exception {
        final T activity = open(type, intent);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListAdapter causes = ((AtMostGridView) activity.findViewById(R.id.gv_cause)).getAdapter();
                return causes != null && causes.getCount() == 8;
            }
        });
        // Laid out so every cause cell and the photo strip exist for the all lookups.
        layout(activity);
        return activity;
    }

    /** The report screen as the trip screen's 报修 opens it. */
    private static FaultActivity fromTrip(Ride r) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaultActivity.class);
        intent.putExtra("address", ADDRESS);
        intent.putExtra("carCode", r.bicycle_number);
        // The three extras the trip screen passes: the address, the bike number and the ride's
        // order number.
        intent.putExtra("order_id", r.order_sn);
        return openFault(FaultActivity.class, intent);
    }

    private static FaultActivity1 fromMap() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaultActivity1.class);
        intent.putExtra("address", ADDRESS);
        return openFault(FaultActivity1.class, intent);
    }

    private static void tickCause(Activity activity, int index) {
        // Cells toggle, so ticking the same index twice unticks it.
        all(activity.getWindow().getDecorView(), R.id.ll_fix).get(index).performClick();
        layout(activity);
    }

    /** Takes a photo through the "+" slot, crops it and waits until it is uploaded. */
    private static void addPhoto(final Activity activity) throws Exception {
        // Granted up front so the camera choice goes on to the capture intent instead of a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        final int shown = ((HorizontalListView) activity.findViewById(R.id.m_list_image)).getAdapter().getCount();
        // The add slot is the strip's last item, so with shown items it sits at index shown - 1;
        // before any photo, that is index 0.
        all(activity.getWindow().getDecorView(), R.id.m_iamge_add).get(shown - 1).performClick();
        dialog().findViewById(R.id.m_tv_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera app never runs, so a 120 × 90 JPEG is written to the output path the screen
        // gave it.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The data is null, as a camera saving to EXTRA_OUTPUT returns none; the screen reads the
        // file and then starts the crop screen for a result.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult toClip = shadowOf(activity).getNextStartedActivityForResult();
        ClipActivity clip = open(ClipActivity.class, toClip.intent);
        clip.findViewById(R.id.m_clip_ok).performClick();
        // The crop screen's own result intent is handed back to the report screen, which uploads
        // the cropped image.
        shadowOf(activity).receiveResult(toClip.intent, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // One more item in the strip marks the upload as done.
                return ((HorizontalListView) activity.findViewById(R.id.m_list_image)).getAdapter().getCount() == shown + 1;
            }
        });
        layout(activity);
    }

    private static void scanBike(FaultActivity1 activity) {
        activity.findViewById(R.id.m_fault_scanning).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner's result is fed back in the "result" extra, and the screen then shows that
        // number.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", BIKE));
        assertEquals(BIKE, text(activity, R.id.tv_car_code));
    }

    private static Map<String, String> lastReport() {
        List<Map<String, String>> reports = server.submissions("fault");
        // Returns the most recent fault report the stub server recorded, as a map of form fields;
        // with none recorded, get(-1) throws.
        return reports.get(reports.size() - 1);
    }

    @Test
    public void rideFaultIsReportedWithCausesAndPhoto() throws Exception {
        User u = login();
        Ride r = server.orders.addRide(Integer.parseInt(u.id), BIKE);
        // Moving the ride's start back by 600 keeps the report out of the free-ride case, which
        // the next test triggers by leaving the start untouched.
        r.start_time -= 600;
        FaultActivity activity = fromTrip(r);
        assertEquals("车辆故障", text(activity, R.id.m_title));
        assertEquals(ADDRESS, text(activity, R.id.m_fault_address));
        assertEquals(BIKE, text(activity, R.id.tv_car_code));
        assertEquals("车铃坏了", texts(activity.getWindow().getDecorView(), R.id.tv_fix_cause).get(0));

        activity.findViewById(R.id.m_fault_button).performClick();
        assertEquals("请选择故障原因", ShadowToast.getTextOfLatestToast());

        tickCause(activity, 1);
        tickCause(activity, 3);
        // Index 3, ticked twice, is off again, leaving causes 1 and 6 ticked.
        tickCause(activity, 3);
        tickCause(activity, 6);
        ((EditText) activity.findViewById(R.id.m_fault_describe)).setText("刹车和锁都坏了");
        addPhoto(activity);
        // The loop leaves key at the last upload key the map yields, which the report's image
        // field must match.
        String key = null;
        for (String k : server.uploads.keySet()) {
            key = k;
        }
        activity.findViewById(R.id.m_fault_button).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("报修成功，感谢您的反馈", shadowOf(done).getMessage());
        // Confirming the success dialog closes the screen once the main looper runs the queued
        // work.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        Map<String, String> report = lastReport();
        // Cause ids are the cell index plus one in the seeded list: indexes 1 and 6 send "2,7".
        assertEquals("2,7", report.get("cate_id"));
        assertEquals(ADDRESS, report.get("address"));
        assertEquals("刹车和锁都坏了", report.get("describe"));
        assertEquals(BIKE, report.get("bicycle_number"));
        assertEquals(r.order_sn, report.get("order_sn"));
        assertEquals(key, report.get("image"));
        assertTrue(key.endsWith(".jpg"));
    }

    @Test
    public void faultSoonAfterUnlockingEndsTheRideFree() throws Exception {
        User u = login();
        Ride r = server.orders.addRide(Integer.parseInt(u.id), BIKE);
        FaultActivity activity = fromTrip(r);
        tickCause(activity, 6);
        activity.findViewById(R.id.m_fault_button).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        assertEquals("报修成功，本次行程免费", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Besides the free-trip message, the ride is marked with pay status 2 on the stub server.
        assertEquals(2, r.pay_status);
    }

    @Test
    public void mapFaultTakesTheScannedBike() throws Exception {
        login();
        final FaultActivity1 activity = fromMap();
        activity.findViewById(R.id.m_fault_button).performClick();
        assertEquals("请选择故障原因", ShadowToast.getTextOfLatestToast());
        tickCause(activity, 0);
        // No bike scanned yet: the report names none, and the server refuses it.
        activity.findViewById(R.id.m_fault_button).performClick();
        waitForToast("该单车不存在");
        // The refusal leaves the screen open, so the user can scan and send again.
        assertFalse(activity.isFinishing());

        scanBike(activity);
        activity.findViewById(R.id.m_fault_button).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // From the map, the success message comes as a toast rather than the dialog the ride
        // screen shows.
        assertEquals("报修成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        Map<String, String> report = lastReport();
        assertEquals(BIKE, report.get("bicycle_number"));
        assertEquals("1", report.get("cate_id"));
        assertEquals(ADDRESS, report.get("address"));
        // Cause index 0 sends id "1", and with no ride the order number goes as an empty string.
        assertEquals("", report.get("order_sn"));
    }

    @Test
    public void removedPhotoIsNotSent() throws Exception {
        login();
        final FaultActivity1 activity = fromMap();
        scanBike(activity);
        addPhoto(activity);
        // Closing the only photo, index 0, after its upload drops it, so the report's image field
        // is empty.
        all(activity.getWindow().getDecorView(), R.id.m_iamge_close).get(0).performClick();
        tickCause(activity, 0);
        activity.findViewById(R.id.m_fault_button).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals("", lastReport().get("image"));
    }
}
