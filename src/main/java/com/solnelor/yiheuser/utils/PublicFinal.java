/*
 * Starts a square crop of a local image file with UCrop through one shared static instance. Each
 * call makes a new timestamped JPEG target in the app cache directory and overwrites the
 * instance's destination Uri and source file fields.
 */
package com.solnelor.yiheuser.utils;

import android.app.Activity;
import android.net.Uri;

import com.solnelor.yiheuser.map.activity.ClipActivity;
import com.kevin.crop.UCrop;

import java.io.File;

public class PublicFinal {

    public static PublicFinal mPublicFinal = new PublicFinal();

    public static PublicFinal getInstance() {
        return mPublicFinal;
    }

     Uri mDestinationUri;
    public static final int HEADE_REQUEST_CODE = 3;
    File file;

    public PublicFinal() {
    }


    public void toClipActivity(Activity context, String localPath) {
        // 裁剪后保存到文件中
        mDestinationUri = Uri.fromFile(new File(context.getCacheDir(), "cropImage" +
                System.currentTimeMillis() + ".jpg"));
        file = new File(localPath);
        // Crop is fixed at 1:1, capped at 512x512 pixels, shown in ClipActivity, and its result
        // returns to the given Activity's onActivityResult with request code 3.
        UCrop.of(Uri.fromFile(file), mDestinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(512, 512)
                .withTargetActivity(ClipActivity.class)
                .start(context,HEADE_REQUEST_CODE);
    }
}
