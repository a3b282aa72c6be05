package com.solnelor.yiheuser.zxing.android;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;

import java.io.IOException;

/**
 * 扫一扫: shows the camera and reads a QR code from its preview frames. The first code read is
 * answered with RESULT_OK and the extra "result" (the code's text), e.g. a bike number.
 * <p>
 * The camera is open while the screen is in front (onResume to onPause); the preview surface is
 * given to it when it exists.
 */
@AhView(R.layout.activity_capture)
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private Camera mCamera;
    private Camera.Size mPreviewSize;
    private SurfaceHolder mHolder;
    private boolean mHasSurface = false;
    private final QRCodeReader mReader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHolder = ((SurfaceView) findViewById(R.id.m_capture_preview)).getHolder();
        mHolder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            toast("无法打开相机");
            finish();
            return;
        }
        mCamera.setDisplayOrientation(90);
        mPreviewSize = mCamera.getParameters().getPreviewSize();
        if (mHasSurface) {
            setPreviewDisplay(mHolder);
        }
        mCamera.setPreviewCallback(this);
        mCamera.startPreview();
    }

    @Override
    protected void onPause() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHasSurface = true;
        if (mCamera != null) {
            setPreviewDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
    }

    private void setPreviewDisplay(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            toast("无法打开相机");
        }
    }

    /**
     * One preview frame (NV21: its first width x height bytes are the brightness).
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, mPreviewSize.width,
                mPreviewSize.height, 0, 0, mPreviewSize.width, mPreviewSize.height, false);
        Result result;
        try {
            result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // no readable code in this frame
            return;
        } finally {
            mReader.reset();
        }
        camera.setPreviewCallback(null);
        onScanned(result.getText());
    }

    /**
     * A code was read: it goes back to the caller.
     */
    protected void onScanned(String text) {
        setResult(RESULT_OK, new Intent().putExtra("result", text));
        finish();
    }
}
