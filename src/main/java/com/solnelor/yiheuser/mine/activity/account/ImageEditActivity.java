package com.solnelor.yiheuser.mine.activity.account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.map.activity.ClipActivity;
import com.solnelor.yiheuser.utils.UserInfoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片编辑: the photo just taken with the camera (the file named by "tempName" in the "temp"
 * preferences, in the external storage directory, as the callers store it before taking it).
 * 旋转 turns it a quarter to the right; 确定 saves it as a new JPEG, keeps that file's Uri in
 * UserInfoUtils.setTemporaryUserIcon and answers RESULT_OK with the extra "imagePath" =
 * "success"; 取消 answers RESULT_CANCELED.
 */
@AhView(R.layout.activity_image_edit)
public class ImageEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The size the callers read the result at.
     */
    private static final int MAX_WIDTH = 800;
    private static final int MAX_HEIGHT = 800;

    private ImageView mImage;
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImage = (ImageView) findViewById(R.id.m_edit_image);
        String fileName = getSharedPreferences("temp", MODE_PRIVATE).getString("tempName", "");
        File photo = new File(Environment.getExternalStorageDirectory(), fileName);
        mBitmap = convertToBitmap(photo.getAbsolutePath(), MAX_WIDTH, MAX_HEIGHT);
        if (mBitmap == null) {
            toast("图片读取失败");
            finish();
            return;
        }
        mImage.setImageBitmap(mBitmap);
        findViewById(R.id.m_edit_cancel).setOnClickListener(this);
        findViewById(R.id.m_edit_rotate).setOnClickListener(this);
        findViewById(R.id.m_edit_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_edit_rotate:
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
                mImage.setImageBitmap(mBitmap);
                break;
            case R.id.m_edit_ok:
                File file = new File(getCacheDir(), "editImage" + System.currentTimeMillis() + ".jpg");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    boolean saved = mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                    if (!saved) {
                        throw new IOException("compress failed");
                    }
                } catch (IOException e) {
                    toast("图片保存失败");
                    return;
                }
                UserInfoUtils.setTemporaryUserIcon(this, Uri.fromFile(file).toString());
                setResult(RESULT_OK, new Intent().putExtra("imagePath", "success"));
                finish();
                break;
            case R.id.m_edit_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    /**
     * The picture at path, decoded no larger than width x height (same aspect ratio).
     */
    public static Bitmap convertToBitmap(String path, int width, int height) {
        return ClipActivity.convertToBitmap(path, width, height);
    }
}
