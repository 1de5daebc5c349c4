/*
 * Holds the process-wide application object, which onCreate stores in a static so getInstance can
 * return it. Its ReactNativeHost gives React Native one package, YuntongPackage, whose modules
 * become callable from JS. The static jPushMassage list is shared with JPushReceiver, which queues
 * notification extras in it until JS has loaded.
 */
package com.belvabex.yuntong.app;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.belvabex.yuntong.reactmodule.YuntongPackage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyApplication extends Application implements ReactApplication {

    private static MyApplication instance;

    /**
     * JS 端加载完成前点开的推送，由 notifyJSDidLoad 发给 JS
     */
    public static List<String> jPushMassage = new ArrayList<String>();

    /**
     * Built once with the application, and its package list decides which native modules JS can
     * reach.
     */
    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            return Collections.<ReactPackage>singletonList(new YuntongPackage());
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }
}
