/*
 * Declares loading an image from a URL into an ImageView, optionally with default and error
 * resource ids.
 */
package com.solnelor.yiheuser.utils.imageload;

import android.content.Context;
import android.widget.ImageView;

public interface ImageIf {

    void loadImageDefault(Context context, ImageView imageView, String url);

    void loadImageDefault(Context context, ImageView imageView, String url, int defResId);

    void loadImageDefault(Context context, ImageView imageView, String url, int defResId, int errorResId);

}
