/*
 * QR scanner screen. onCreate shows the layout and asks Permissions for the permission looked up
 * by code "2". On success it opens the camera and previews onto the preview surface; on refusal
 * the screen finishes. Each preview frame is run through the QR reader: a frame that decodes sends
 * its text to JS as sendSao and finishes the screen, and frames without a code are skipped.
 * onDestroy detaches the callback and releases the camera.
 */
package com.belvabex.yuntong.view;

import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceView;

import com.belvabex.yuntong.R;
import com.belvabex.yuntong.permisions.PermissionListener;
import com.belvabex.yuntong.permisions.Permissions;
import com.belvabex.yuntong.permisions.permissionenum.PermissionEnumUtil;
import com.belvabex.yuntong.permisions.permissionenum.PermissionResultEnum;
import com.belvabex.yuntong.reactmodule.SaoModule;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * 扫二维码：解出的第一段文字以 sendSao 发给 JS
 */
public class SaoActivity extends AppCompatActivity implements Camera.PreviewCallback {

    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sao);
        Permissions.Holder.permissions.getPermissions(new String[]{PermissionEnumUtil.getByCode("2", PermissionResultEnum.class).getMsg()},
                this, new PermissionListener() {
                    @Override
                    public void permissionSuccess() {
                        openCamera();
                    }

                    @Override
                    public void permissionFail() {
                        finish();
                    }
                });
    }

    private void openCamera() {
        // With no argument, Camera.open opens the first back-facing camera.
        camera = Camera.open();
        try {
            // A failure to attach the surface is only printed; setup carries on to the callback
            // and the preview.
            camera.setPreviewDisplay(((SurfaceView) findViewById(R.id.preview)).getHolder());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Registering this activity routes each preview frame to onPreviewFrame.
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The frame's layout follows the current preview size, which the luminance source needs to
        // locate its rows.
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            // Only the first width×height bytes, the luminance plane of the default NV21 preview,
            // are read as a grey image. A 640×480 frame, for example, uses 307200 of its 460800
            // bytes. The crop is the whole frame, and false means no horizontal flip.
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            SaoModule.sendEvent("sendSao", text);
            // finishing leads to onDestroy, which releases the camera.
            finish();
        } catch (ReaderException e) {
            // 这一帧没有二维码，继续扫
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (camera != null) {
            // Clearing the callback first stops frames from reaching a finishing activity while
            // the preview stops.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // The null check above also covers the refused-permission path, where no camera was
            // ever opened.
            camera = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the shared Permissions instance, which invokes the listener given in
        // onCreate.
        Permissions.Holder.permissions.requestPermissionsResult(requestCode, permissions, grantResults);
    }
}
