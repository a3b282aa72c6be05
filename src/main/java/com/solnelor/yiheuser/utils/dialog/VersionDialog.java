/*
 * Asks whether to update now. If the user agrees, it closes the dialog and starts the apk download
 * through UpdateUtils; otherwise it only closes the dialog.
 */
package com.solnelor.yiheuser.utils.dialog;

import android.app.Activity;
import android.content.Context;

import com.solnelor.yiheuser.utils.UpdateUtils;

/**
 * Tells the user a newer version is out; "立即更新" downloads and installs it from apkUrl.
 */
public class VersionDialog {

    private Context mContext;
    private String mApkUrl;

    public VersionDialog(Context context, String apkUrl) {
        this.mContext = context;
        this.mApkUrl = apkUrl;
    }

    public void showDialog() {
        final UIAlertView dialog = new UIAlertView(mContext, "发现新版本", "有新版本可以更新，是否现在更新？",
                "以后再说", "立即更新");
        dialog.show();
        dialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                dialog.dismiss();
            }

            @Override
            public void doRight() {
                dialog.dismiss();
                // The cast requires mContext to be an Activity; any other Context throws
                // ClassCastException on this click.
                UpdateUtils.doloadAPK(mApkUrl, (Activity) mContext);
            }
        });
    }
}
