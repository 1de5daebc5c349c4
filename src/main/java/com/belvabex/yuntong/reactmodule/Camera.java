/*
 * Native module registered as "Camera" that lets JavaScript open the camera or the photo album.
 * camera() first asks for camera and external-storage permission through the shared Permissions
 * instance. On success it makes sure an image folder exists on external storage and hands off to
 * RNActivity.rnActivity. Results reach JavaScript through sendEvent, which uses the context the
 * constructor stores statically.
 */
package com.belvabex.yuntong.reactmodule;

import android.os.Environment;
import android.support.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.belvabex.yuntong.permisions.PermissionListener;
import com.belvabex.yuntong.permisions.Permissions;
import com.belvabex.yuntong.permisions.permissionenum.PermissionEnumUtil;
import com.belvabex.yuntong.permisions.permissionenum.PermissionResultEnum;
import com.belvabex.yuntong.view.RNActivity;

import java.io.File;

/**
 * 拍照
 */
public class Camera extends ReactContextBaseJavaModule {
    public Camera(ReactApplicationContext reactContext) {
        super(reactContext);

        // Static, so sendEvent works without an instance, but only after some instance has been
        // built; each new instance replaces it.
        mContext = reactContext;
    }

    /**
     * React 上下文
     */
    private static ReactContext mContext;

    @Override
    public String getName() {
        // JS 端通过此名称调用该模块
        return "Camera";
    }

    /**
     * 调用相机或相册
     * @param onShow "1" 打开相机，其他打开相册
     */
    @ReactMethod
    public void camera(final String onShow) {
        // A null argument does nothing at all, not even a permission request.
        if (onShow != null) {
            // Codes "2" and "3" resolve to CAMERA and WRITE_EXTERNAL_STORAGE in
            // PermissionResultEnum; the current activity is the one that shows the dialog.
            Permissions.Holder.permissions.getPermissions(new String[]{PermissionEnumUtil.getByCode("2", PermissionResultEnum.class).getMsg(),
                            PermissionEnumUtil.getByCode("3", PermissionResultEnum.class).getMsg()},
                    mContext.getCurrentActivity(), new PermissionListener() {
                        @Override
                        public void permissionSuccess() {
                            //创建一个放剪切图片的文件夹
                            String userImgPath= Environment.getExternalStorageDirectory().getPath() + "/yuntong_user_img";
                            File userImgDir = new File(userImgPath);
                            if (!userImgDir.exists()){
                                //创建文件夹
                                userImgDir.mkdir();
                            }

                            // Exactly "1" opens the camera; any other non-null value, such as "0",
                            // opens the album.
                            if (onShow.equals("1")) {
                                RNActivity.rnActivity.camera();
                            }else {
                                RNActivity.rnActivity.album();
                            }
                        }

                        @Override
                        public void permissionFail() {

                        }
                    });
        }
    }


    /**
     * 向 js 端发送事件
     * @param eventName 事件名
     * @param params    事件数据
     */
    public static void sendEvent(String eventName, @Nullable String params) {
        mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }
}
