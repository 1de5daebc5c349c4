/*
 * Builds the list of nine native modules that MyApplication's React host exposes to JS, each given
 * the same application context.
 */
package com.belvabex.yuntong.reactmodule;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.List;

/**
 * 注册所有给 JS 调用的原生模块
 */
public class YuntongPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call builds a new list of new modules. Adding a module here is what makes it
        // reachable from JS under its getName string.
        return Arrays.<NativeModule>asList(new Camera(reactContext), new JPush(reactContext),
                new Location(reactContext), new Pay(reactContext), new Rong(reactContext),
                new RongData(reactContext), new RongForId(reactContext), new SaoModule(reactContext),
                new Video(reactContext));
    }
}
