/*
 * Native module registered as "SAO" whose sao() opens SaoActivity in a new task. sendEvent lets
 * other code push a string event to JavaScript through the context the constructor stores
 * statically.
 */
package com.belvabex.yuntong.reactmodule;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.belvabex.yuntong.view.SaoActivity;

public class SaoModule extends ReactContextBaseJavaModule {
    public  SaoModule(ReactApplicationContext reactContext) {
        super(reactContext);

        // Static so the static sendEvent can reach it; it stays null until a SaoModule has been
        // built, and each new instance replaces it.
        mContext = reactContext;
    }

    /**
     * React 上下文
     */
    private static ReactContext mContext;

    @Override
    public String getName() {
        // JS 端通过此名称调用该模块
        return "SAO";
    }

    @ReactMethod
    public void sao() {
        Intent intent = new Intent(mContext, SaoActivity.class);
        // Required because the context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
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
