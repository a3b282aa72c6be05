// Stand-in for the com.kevin.crop image-crop library's UCrop builder (not served by any registry): starts
// the crop screen (the app's own target activity) for a result. The Intent carries the source and output
// Uris and the wanted aspect ratio and maximum size as extras (keys below, int values for the sizes);
// the target activity crops into the output Uri and sets the result for the caller.
package com.kevin.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UCrop {
    public static final String EXTRA_INPUT_URI = "com.kevin.crop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.kevin.crop.OutputUri";
    public static final String EXTRA_ASPECT_RATIO_X = "com.kevin.crop.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.kevin.crop.AspectRatioY";
    public static final String EXTRA_MAX_SIZE_X = "com.kevin.crop.MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = "com.kevin.crop.MaxSizeY";

    private Intent mCropIntent;
    private Class<?> mTargetActivity;

    private UCrop(Uri source, Uri destination) {
        mCropIntent = new Intent();
        mCropIntent.putExtra(EXTRA_INPUT_URI, source);
        mCropIntent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(int x, int y) {
        mCropIntent.putExtra(EXTRA_ASPECT_RATIO_X, x);
        mCropIntent.putExtra(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        mCropIntent.putExtra(EXTRA_MAX_SIZE_X, width);
        mCropIntent.putExtra(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    /** The crop screen to start; there is no default one here, so callers must name it. */
    public UCrop withTargetActivity(Class<?> targetActivity) {
        mTargetActivity = targetActivity;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        mCropIntent.setClass(activity, mTargetActivity);
        activity.startActivityForResult(mCropIntent, requestCode);
    }
}
