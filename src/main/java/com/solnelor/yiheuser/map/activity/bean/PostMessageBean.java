package com.solnelor.yiheuser.map.activity.bean;

import android.graphics.Bitmap;

/**
 * One photo of a fault report: the picture shown in the strip and its uploaded key.
 */
public class PostMessageBean {
    private Bitmap bitmap;
    private String url;

    public PostMessageBean(Bitmap bitmap, String url) {
        this.bitmap = bitmap;
        this.url = url;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getUrl() {
        return url;
    }
}
