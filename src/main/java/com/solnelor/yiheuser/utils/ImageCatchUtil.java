package com.solnelor.yiheuser.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 图片缓存: the size of Glide's image cache on disk, and clearing it (memory and disk).
 */
public class ImageCatchUtil {

    /**
     * Where getCacheSize showed the size; clearImageMemoryCache shows the new size there.
     */
    private TextView mSizeView;

    public ImageCatchUtil() {
    }

    /**
     * Shows the size of the image cache in textView, e.g. "1.25MB".
     */
    public void getCacheSize(TextView textView) {
        mSizeView = textView;
        textView.setText(formatSize(getFolderSize(Glide.getPhotoCacheDir(textView.getContext()))));
    }

    /**
     * Clears Glide's memory cache (here, on the main thread) and its disk cache (on a background
     * thread, as Glide asks), then shows the size left where getCacheSize showed it.
     */
    public void clearImageMemoryCache() {
        final Context context = mSizeView.getContext();
        Glide.get(context).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
                final String size = formatSize(getFolderSize(Glide.getPhotoCacheDir(context)));
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mSizeView.setText(size);
                    }
                });
            }
        }).start();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long bytes) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (bytes < 1024 * 1024) {
            return format.format(bytes / 1024.0) + "KB";
        }
        return format.format(bytes / (1024.0 * 1024.0)) + "MB";
    }
}
