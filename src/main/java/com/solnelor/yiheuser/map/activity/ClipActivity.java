package com.solnelor.yiheuser.map.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.kevin.crop.UCrop;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.utils.adapter.BitmapUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 裁剪图片 (UCrop's target screen, see PublicFinal.toClipActivity): shows the picture of
 * UCrop.EXTRA_INPUT_URI cut to the middle part of the asked aspect ratio and made no larger than
 * the asked maximum size. 确定 writes it as JPEG to the file of UCrop.EXTRA_OUTPUT_URI and answers
 * RESULT_OK with the extra "path" (that file's path); 取消 answers RESULT_CANCELED.
 */
@AhView(R.layout.activity_clip)
public class ClipActivity extends BaseActivity implements View.OnClickListener {

    private Uri mOutputUri;
    private Bitmap mClipBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        mOutputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        int ratioX = intent.getIntExtra(UCrop.EXTRA_ASPECT_RATIO_X, 1);
        int ratioY = intent.getIntExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 1);
        int maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 512);
        int maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 512);

        Bitmap source = BitmapUtils.getBitmapFromFile(inputUri.getPath(), maxX, maxY);
        if (source == null) {
            toast("图片读取失败");
            finish();
            return;
        }
        mClipBitmap = scaleToFit(clip(source, ratioX, ratioY), maxX, maxY);
        ((ImageView) findViewById(R.id.m_clip_image)).setImageBitmap(mClipBitmap);
        findViewById(R.id.m_clip_ok).setOnClickListener(this);
        findViewById(R.id.m_clip_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_clip_ok:
                try {
                    OutputStream out = new FileOutputStream(mOutputUri.getPath());
                    boolean saved = mClipBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                    if (!saved) {
                        throw new IOException("compress failed");
                    }
                } catch (IOException e) {
                    toast("图片保存失败");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("path", mOutputUri.getPath()));
                finish();
                break;
            case R.id.m_clip_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    /**
     * The middle part of bitmap with the aspect ratio ratioX : ratioY.
     */
    private static Bitmap clip(Bitmap bitmap, int ratioX, int ratioY) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width * ratioY > height * ratioX) {
            int clipWidth = height * ratioX / ratioY;
            return Bitmap.createBitmap(bitmap, (width - clipWidth) / 2, 0, clipWidth, height);
        } else {
            int clipHeight = width * ratioY / ratioX;
            return Bitmap.createBitmap(bitmap, 0, (height - clipHeight) / 2, width, clipHeight);
        }
    }

    /**
     * bitmap, made smaller (same aspect ratio) when it is wider than maxWidth or higher than
     * maxHeight.
     */
    private static Bitmap scaleToFit(Bitmap bitmap, int maxWidth, int maxHeight) {
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * The picture at path, decoded no larger than width x height (same aspect ratio).
     */
    public static Bitmap convertToBitmap(String path, int width, int height) {
        Bitmap bitmap = BitmapUtils.getBitmapFromFile(path, width, height);
        if (bitmap == null) {
            return null;
        }
        return scaleToFit(bitmap, width, height);
    }
}
