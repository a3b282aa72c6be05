package com.solnelor.yiheuser.utils.imageload;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.utils.UserInfoUtils;

/**
 * Loads images with Glide. A url without a scheme is a key in the image store and is put after
 * imageUrl (the store address the home reply gives); an empty url shows the placeholder.
 */
public class ImageLoad {

    public static String imageUrl;

    public static void loadImgDefault(Context context, ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.icon_default_null);
            return;
        }
        Glide.with(context)
                .load(fullUrl(context, url))
                .placeholder(R.mipmap.icon_default_null)
                .error(R.mipmap.icon_default_null)
                .crossFade()
                .into(imageView);
    }

    /**
     * Without cross-fade, so round image views (CircleImageView) draw the bitmap themselves.
     */
    public static void loadImgDefaults(Context context, ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.icon_default_null);
            return;
        }
        Glide.with(context)
                .load(fullUrl(context, url))
                .placeholder(R.mipmap.icon_default_null)
                .error(R.mipmap.icon_default_null)
                .dontAnimate()
                .into(imageView);
    }

    private static String fullUrl(Context context, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = TextUtils.isEmpty(imageUrl) ? UserInfoUtils.getImgUrl(context) : imageUrl;
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        if (!base.endsWith("/") && !url.startsWith("/")) {
            return base + "/" + url;
        }
        return base + url;
    }
}
