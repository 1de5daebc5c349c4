/*
 * Runs runtime permission requests through one shared instance. getPermissions stores the
 * activity, the permission names and the listener, then requestPermissions asks only for the names
 * PermisionUtil returns, using request code 1000. The answer must reach requestPermissionsResult,
 * which turns the grant results into exactly one listener call.
 */
package com.belvabex.yuntong.permisions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

/**
 * Shared through Holder, so a new getPermissions call replaces the activity and listener of any
 * pending request.
 */
public class Permissions {

    private Activity activity;
    private String[] permissions;
    private PermissionListener permissionListener;
    /** 单例静态内部类 */
    public static final class Holder{
        public static final Permissions permissions = new Permissions();
    }

    public void getPermissions(String[] permissions, Activity activity, PermissionListener permissionListener){
        this.permissions = permissions;
        this.permissionListener = permissionListener;
        this.activity = activity;
        requestPermissions();
    }
    
    /** 申请尚未授予的权限，全部已授予时直接回调成功 */
    public void requestPermissions(){
        String[] permissions = PermisionUtil.getDeniedPermissions(this.activity,this.permissions);
        // A null or empty array means nothing is left to ask for, so success is reported at once
        // without a system dialog.
        if(permissions!=null && permissions.length>0){
            PermisionUtil.requestPermissions(activity,permissions,1000);
        }else{
            permissionListener.permissionSuccess();
        }
    }
    
    /** 接得返回值 */
    public boolean requestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode==1000){
            // Starts false for an empty result array, so an empty result counts as a failure;
            // [GRANTED, DENIED] also fails, at the second entry.
            boolean isAllGranted = grantResults.length > 0;
            // 判断是否所有的权限都已经授予了
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false;
                    break;
                }
            }

            if (!isAllGranted) {
                permissionListener.permissionFail();
            }else{
                permissionListener.permissionSuccess();
            }
            return isAllGranted;
        }
        // Other request codes are ignored, with no listener call and a false result.
        return false;
    }
    
}
