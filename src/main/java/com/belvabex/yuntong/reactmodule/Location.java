/*
 * Native module registered as "Location" that reports the device position to JavaScript.
 * getLocation() asks for coarse location permission through the shared Permissions instance. On
 * success, MapUtil looks up the location and the listener turns its map into a JSON string with
 * "lat" and "lon"; on refusal, the same shape is sent with "0" for both. Either way the answer
 * arrives as a "sendLon" event, not a return value, so JavaScript has to listen for that event.
 */
package com.belvabex.yuntong.reactmodule;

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
import com.belvabex.yuntong.util.map.MapUtil;
import com.belvabex.yuntong.util.map.MyLocationListener;

import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当前位置经纬度
 */
public class Location extends ReactContextBaseJavaModule {
    public Location(ReactApplicationContext reactContext) {
        super(reactContext);

        // Kept static for sendEvent; each constructed instance overwrites it.
        mContext = reactContext;
    }

    /**
     * React 上下文
     */
    private static ReactContext mContext;

    @Override
    public String getName() {
        // JS 端通过此名称调用该模块
        return "Location";
    }


    /**
     * Code "0" resolves to ACCESS_COARSE_LOCATION; the current activity hosts the permission
     * dialog.
     */
    @ReactMethod
    public void getLocation(){
        /** 地图权限申请*/
        Permissions.Holder.permissions.getPermissions(new String[]{PermissionEnumUtil.getByCode("0", PermissionResultEnum.class).getMsg()},
                mContext.getCurrentActivity(), new PermissionListener() {
                    @Override
                    public void permissionSuccess() {
                        new MapUtil().getMapLocation(mContext, new MyLocationListener() {
                            @Override
                            public void myLocation(WeakHashMap<String, String> latLngMap) {
                                // Values come from the keys "Latitude" and "Longitude"; a missing
                                // key gives null, which JSONObject.put drops, so that field is
                                // absent from the event.
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("lat", latLngMap.get("Latitude"));
                                    jsonObject.put("lon", latLngMap.get("Longitude"));
                                    Location.sendEvent("sendLon", jsonObject.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                    @Override
                    public void permissionFail() {
                        // Built the same way as the success case so JavaScript parses one format,
                        // e.g. {"lat":"0","lon":"0"}.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            //如果没获取到权限，就给一个0值
                            jsonObject.put("lat", "0");
                            jsonObject.put("lon", "0");

                            Location.sendEvent("sendLon", jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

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
