/*
 * Static permission helpers: getDeniedPermissions narrows a list to the permissions not yet
 * granted, and requestPermissions asks the system for them.
 */
package com.belvabex.yuntong.permisions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermisionUtil {

    /** 返回尚未授予的权限 */
    public static String[] getDeniedPermissions(Activity activity, String[] permissions) {
        // Input order is kept. An empty input or an all-granted input both give an empty array, so
        // callers can test for length 0.
        List<String> denied = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    /** 申请权限，结果回到 activity 的 onRequestPermissionsResult */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
