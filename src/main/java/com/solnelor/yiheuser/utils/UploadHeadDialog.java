/*
 * Shows a dialog whose panel slides in and offers camera, gallery or cancel for choosing a photo,
 * with all state in static fields so only one dialog is tracked at a time. showDialog builds the
 * dialog and calls initView, which wires the clicks and runs the opening slide; cancel or a tap on
 * the outer area runs the closing slide, which dismisses at its end. Camera and gallery launch
 * activities for result on the stored Activity with codes 1 and 2. A detach listener nulls the
 * static references once the dialog view leaves its window.
 */
package com.solnelor.yiheuser.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.utils.tools.AhLog;

import java.io.File;

public class UploadHeadDialog {


    private static ObjectAnimator anim;//动画
    private static final int ANIM_TIME = 500;
    private static Activity mContext;
    private static Dialog mDialog;//弹窗
    private static View mPwView;
    private static TextView mTvCancel, mTvCamera, mTvPicture;
    private static File mCaptureFile = null;//相机拍照的图片
    public static String mCameraPath;//拍照后图片的地址
    public static final int REQUEST_CODE_CAMERA = 1;//相机请求码
    public static final int REQUEST_CODE_PICTURE = 2;//图库请求码
    private static LinearLayout mLlLayout;

    /**
     * Starts at 500 but initView replaces it before its first use.
     */
    private static int ANIM_HEIGHT = 500;

    private static Intent mIntent;

    public static void showDialog(Context mContext1) {

        // The cast throws ClassCastException unless the Context is an Activity, which
        // startActivityForResult later requires.
        mContext = (Activity) mContext1;

        mDialog = new Dialog(mContext1, R.style.all_dialog);
        mPwView = LayoutInflater.from(mContext1).inflate(R.layout.dialog_upload_head_img_layout, null);
        mPwView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Skips detaches of a view from an earlier dialog, so opening a new dialog before
                // the old view detaches does not wipe the new references.
                if (mPwView != v) {
                    return;
                }
                // Listeners are removed before cancel because cancel fires onAnimationEnd, which
                // would touch fields being nulled below.
                if (anim != null) {
                    anim.removeAllListeners();
                    anim.cancel();
                }
                anim = null;
                mContext = null;
                mDialog = null;
                mPwView = null;
                mTvCancel = null;
                mTvCamera = null;
                mTvPicture = null;
                mLlLayout = null;
                mIntent = null;
            }
        });

        mDialog.show();
        mDialog.setContentView(mPwView);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);

        initView(mContext1);
    }

    private static void initView(Context mContext1) {
        mTvCancel = (TextView) mPwView.findViewById(R.id.m_tv_cancel);
        mTvCamera = (TextView) mPwView.findViewById(R.id.m_tv_camera);
        mTvPicture = (TextView) mPwView.findViewById(R.id.m_tv_picture);

        mLlLayout = (LinearLayout) mPwView.findViewById(R.id.m_ll_layout);

        mTvCancel.setOnClickListener(clickListener);
        mTvCamera.setOnClickListener(clickListener);
        mTvPicture.setOnClickListener(clickListener);
        mPwView.findViewById(R.id.m_rl_all).setOnClickListener(clickListener);

        AhUtils.setDialog(mDialog, (Activity) mContext1);
        // Example: a panel measuring 300 px gives ANIM_HEIGHT 500, so the panel starts 500 px
        // below its resting place.
        ANIM_HEIGHT = 200 + AhUtils.getViewHeight(mLlLayout).getMeasuredHeight();
        AhLog.e("呵呵333：" + ANIM_HEIGHT);
        // Opening slide; its start is ANIM_HEIGHT, at least 200, so its end handler does not
        // dismiss.
        anim(ANIM_HEIGHT, 0);
    }

    /**
     * Buttons stay unclickable while the slide runs, so a second click cannot start an overlapping
     * animation.
     */
    private static void anim(float start, final float end) {
        mTvCamera.setClickable(false);
        mTvCancel.setClickable(false);
        mTvPicture.setClickable(false);
        anim = ObjectAnimator.ofFloat(mLlLayout, "translationY",
                start, end);
        anim.setDuration(ANIM_TIME);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator arg0) {
                mTvCamera.setClickable(true);
                mTvCancel.setClickable(true);
                mTvPicture.setClickable(true);
                // Start is 0 only for the closing slide, so only that slide dismisses the dialog.
                if (start == 0) {
                    mDialog.dismiss();
                }
            }
        });
        anim.start();
    }

    /**
     * 启动摄像头，进行拍照
     */
    private static void openCamera() {
        // Saved in the app's external DCIM folder and named by the current milliseconds, so each
        // shot gets a new file.
        mCaptureFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DCIM),
                System.currentTimeMillis() + ".jpg");
        mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera app writes the full image to this file Uri instead of
        // returning it in the result.
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCaptureFile));
        // Set before launching so the REQUEST_CODE_CAMERA result handler can open the file; it
        // stays set even if the launch fails.
        mCameraPath = mCaptureFile.getAbsolutePath();
        AhLog.e("拍照之后的图片地址：" + mCameraPath);
        // startActivityForResult throws when no app handles the capture intent; that case shows a
        // toast instead.
        try {
            mContext.startActivityForResult(mIntent, REQUEST_CODE_CAMERA);
        } catch (Exception e) {
            //没有可用的相机应用
            Toast.makeText(mContext, "无相机服务", Toast.LENGTH_SHORT).show();
        }
    }

    private static View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.m_tv_camera:
                    // Cleared first so a path from an earlier shot is not left over; openCamera
                    // sets the new one.
                    mCameraPath = "";
                    openCamera();
                    // Camera and gallery dismiss at once, without the closing slide.
                    mDialog.dismiss();
                    break;
                case R.id.m_tv_picture:
                    mIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    mContext.startActivityForResult(mIntent, REQUEST_CODE_PICTURE);
                    mDialog.dismiss();
                    break;
                // Both run the closing slide from 0 to ANIM_HEIGHT, whose end handler dismisses
                // the dialog.
                case R.id.m_rl_all:
                case R.id.m_tv_cancel:
                    anim(0, ANIM_HEIGHT);
                    break;
            }
        }
    };
}
