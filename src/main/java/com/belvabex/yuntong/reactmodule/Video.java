/*
 * React Native module that JS reaches under the name "Video". Its video method opens VideoActivity
 * full screen and passes the url as the VIDEO_URL extra.
 */
package com.belvabex.yuntong.reactmodule;

import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.belvabex.yuntong.controller.VideoActivity;

public class Video extends ReactContextBaseJavaModule {

    /**
     * Application-level React context, used to build and start intents for calls that arrive from
     * JS.
     */
    private Context mContext;

    public Video(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }

    @Override
    public String getName() {
        // JS looks the module up by this string, as StartTest's everyModuleIsReachableByItsJSName
        // checks.
        return "Video";
    }

    /**
     * 全屏播放视频
     *
     * @param url 视频地址
     */
    @ReactMethod
    public void video(String url) {
        Intent intent = new Intent(mContext, VideoActivity.class);
        // The receiving activity finds the address under this key, so both sides must use the same
        // string.
        intent.putExtra("VIDEO_URL", url);
        // NEW_TASK is required because mContext is the React application context, not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
