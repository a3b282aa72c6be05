/*
 * Checks picture choosing for the fault report: the multi-image selector returning one gallery
 * path, and FaultActivity's dialog leading through gallery or camera into ClipActivity. @Before
 * prepares the Gallery helper, resolves the app's Pictures folder and grants storage and camera
 * permission. choose opens the dialog and returns the intent started for a result; the test then
 * feeds back a result, and crop follows the ClipActivity intent that this result triggers. The
 * order matters because each helper consumes the next started-for-result intent.
 */
package com.solnelor.yiheuser.infra;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.kevin.crop.UCrop;
import com.solnelor.yiheuser.AppTest;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.map.activity.ClipActivity;
import com.solnelor.yiheuser.map.activity.FaultActivity;
import com.solnelor.yiheuser.multi_image_selector.MultiImageSelectorActivity;
import com.solnelor.yiheuser.utils.UploadHeadDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5 picking a picture from the gallery, J6 taking or choosing a picture and cropping it. */
public class PhotoTest extends AppTest {

    /**
     * The app's external Pictures folder, where Gallery.add writes the test pictures. It is
     * resolved again before every test.
     */
    private File pictures;

    @Before
    public void gallery() {
        Gallery.install();
        pictures = RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures");
        // Both permissions are granted up front, so the selector and the camera row run without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    @Test
    public void onePictureIsPickedFromTheGallery() throws Exception {
        // old.jpg is added before new.jpg, and the assertion below expects new.jpg at position 0.
        // So the grid lists the later picture first.
        Gallery.add(pictures, "old.jpg", 40, 30);
        Gallery.add(pictures, "new.jpg", 40, 30);
        // the extras every caller gives
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", false);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 0);
        // These extras hide the camera cell, allow one picture and set mode 0, so the grid holds
        // exactly the two pictures.
        MultiImageSelectorActivity activity = open(MultiImageSelectorActivity.class, intent);
        GridView grid = (GridView) activity.findViewById(R.id.m_multi_grid);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(new File(pictures, "new.jpg").getAbsolutePath(), grid.getAdapter().getItem(0));

        // Position 1 is old.jpg. With max_select_count 1, a single click finishes the selector and
        // returns that one path in select_result.
        grid.performItemClick(null, 1, 1);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList(new File(pictures, "old.jpg").getAbsolutePath()),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("select_result"));
    }

    /** Opens the picture dialog of the fault report and taps one of its rows. */
    private static ShadowActivity.IntentForResult choose(FaultActivity fault, int row) {
        // The add tap shows a dialog, which getLatestDialog finds. The row id passed in decides
        // whether the gallery or the camera is asked.
        fault.findViewById(R.id.m_iamge_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(row).performClick();
        // The result is consumed here, so the next started-for-result intent that crop reads is
        // the one for ClipActivity.
        return shadowOf(fault).getNextStartedActivityForResult();
    }

    /** Crops as the crop screen's 确定 does and returns the cropped picture. */
    private static Bitmap crop(FaultActivity fault, String source) {
        // After a picture result, FaultActivity is expected to start ClipActivity with request
        // code 3 and to put the source file in UCrop's input uri.
        ShadowActivity.IntentForResult toClip = shadowOf(fault).getNextStartedActivityForResult();
        assertEquals(ClipActivity.class.getName(), toClip.intent.getComponent().getClassName());
        assertEquals(3, toClip.requestCode);
        assertEquals(source, ((Uri) toClip.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)).getPath());
        ClipActivity clip = open(ClipActivity.class, toClip.intent);
        clip.findViewById(R.id.m_clip_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        // The crop screen returns a file path, not image data, so the file is decoded here for the
        // size checks.
        return BitmapFactory.decodeFile(shadowOf(clip).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void chosenOrTakenPictureIsCroppedToASquare() throws Exception {
        // An 800x600 picture is a landscape source for the first crop.
        Uri picture = Gallery.add(pictures, "bike.jpg", 800, 600);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FaultActivity.class);
        start.putExtra("address", "人民大道");
        start.putExtra("carCode", "305032915699589");
        FaultActivity fault = open(FaultActivity.class, start);

        ShadowActivity.IntentForResult pick = choose(fault, R.id.m_tv_picture);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery reply carries the chosen picture as the intent's data Uri.
        shadowOf(fault).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        Bitmap cropped = crop(fault, new File(pictures, "bike.jpg").getAbsolutePath());
        // The 800x600 source comes back 512x512, not 600x600. The 300x400 camera picture below
        // comes back 300x300, the length of its shorter side.
        assertEquals(512, cropped.getWidth());
        assertEquals(512, cropped.getHeight());

        ShadowActivity.IntentForResult camera = choose(fault, R.id.m_tv_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera must be told to write to UploadHeadDialog.mCameraPath. The test writes a
        // 300x400 picture there before replying, so ClipActivity finds a real file.
        assertEquals(UploadHeadDialog.mCameraPath, output.getPath());
        Gallery.add(new File(output.getPath()).getParentFile(), new File(output.getPath()).getName(), 300, 400);
        // The camera reply has no data intent, so the app has to use the output file it asked for.
        shadowOf(fault).receiveResult(camera.intent, Activity.RESULT_OK, null);
        cropped = crop(fault, output.getPath());
        assertEquals(300, cropped.getWidth());
        assertEquals(300, cropped.getHeight());
    }
}
