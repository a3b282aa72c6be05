/*
 * Downloads an apk from a url into the app's external Download folder on a background thread. Back
 * on the UI thread, it opens the system installer on the file or shows a failure toast. doloadAPK
 * drives the flow: download reports whether the whole body was written, and install builds the
 * view intent, choosing the Uri form by Android version.
 */
package com.solnelor.yiheuser.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新: downloads the new version's apk and opens the system installer on it.
 */
public class UpdateUtils {

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    /**
     * Downloads url on a background thread into the app's external Download folder, then starts
     * the installer from activity.
     */
    public static void doloadAPK(final String url, final Activity activity) {
        Toast.makeText(activity, "正在下载新版本", Toast.LENGTH_SHORT).show();
        final File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                url.substring(url.lastIndexOf("/") + 1));
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This runs off the main thread because blocking network calls are not allowed
                // there. The result is handed back through runOnUiThread because toasts and
                // startActivity belong on the UI thread.
                boolean ok = download(url, apk);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            install(activity, apk);
                        } else {
                            Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    private static boolean download(String url, File apk) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Any final status other than 200 counts as a failure, and no file is created.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                conn.disconnect();
                return false;
            }
            // The nested finally blocks close the file, then the stream, then the connection, even
            // when a read or write throws. The IOException is then caught below and reported as a
            // failure.
            try {
                InputStream in = conn.getInputStream();
                try {
                    OutputStream out = new FileOutputStream(apk);
                    try {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    } finally {
                        out.close();
                    }
                } finally {
                    in.close();
                }
            } finally {
                conn.disconnect();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * From Android 7 a file is handed to another app through the app's FileProvider; before, the
     * installer takes only a file Uri.
     */
    private static void install(Activity activity, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            // getUriForFile needs a provider registered under this exact authority, the package
            // name plus ".fileprovider". The read grant lets the installer open the content Uri.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, APK_TYPE);
        activity.startActivity(intent);
    }
}
