/*
 * Main React Native screen. onCreate publishes the instance in the static rnActivity, which
 * JPushReceiver reads together with jsDidLoad to decide whether a notification can go to JS now.
 * camera and album start the system camera or image picker for a result, and onActivityResult
 * sends the chosen image uri to JS as sendImg. Permission results are passed on to Permissions.
 */
package com.belvabex.yuntong.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

import com.facebook.react.ReactActivity;
import com.belvabex.yuntong.permisions.Permissions;
import com.belvabex.yuntong.reactmodule.Camera;

import java.io.File;

/**
 * RN 主页面
 */
public class RNActivity extends ReactActivity {

    /**
     * Set on every onCreate, so it points at the latest instance. JPushReceiver and StartTest.call
     * reach the screen through it.
     */
    public static RNActivity rnActivity;

    /**
     * JS 端是否已加载完成，由 notifyJSDidLoad 置为 true
     */
    public boolean jsDidLoad;

    /**
     * Request codes that tell onActivityResult which of the two pickers answered.
     */
    private static final int CAMERA = 1;
    private static final int ALBUM = 2;
    /**
     * Set by camera before the capture starts. onActivityResult sends this uri for the camera path
     * instead of reading the result data.
     */
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rnActivity = this;
    }

    /**
     * 打开相机，照片存到 yuntong_user_img
     */
    public void camera() {
        // The file name is the current time in milliseconds plus .jpg, so CameraTest checks only
        // the folder prefix and the ending.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/yuntong_user_img",
                System.currentTimeMillis() + ".jpg");
        imageUri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CAMERA);
    }

    /**
     * 打开相册
     */
    public void album() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel returns before any event, so JS gets nothing, as CameraTest's album test
        // checks.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == CAMERA) {
            Camera.sendEvent("sendImg", imageUri.toString());
        } else if (requestCode == ALBUM && data != null && data.getData() != null) {
            Camera.sendEvent("sendImg", data.getData().toString());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the shared Permissions instance through which the request was made.
        Permissions.Holder.permissions.requestPermissionsResult(requestCode, permissions, grantResults);
    }
}
