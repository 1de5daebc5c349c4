package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for React Native (stubs/): holds the modules and the current activity, and does the
 * bridge's part of a JS call ({@link #callMethod}).
 */
public class ReactContext extends ContextWrapper {
    private final List<NativeModule> modules = new ArrayList<>();
    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public void addNativeModules(List<NativeModule> nativeModules) {
        modules.addAll(nativeModules);
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * True once any module has been added, whereas React Native checks for a live JS runtime.
     */
    public boolean hasActiveCatalystInstance() {
        return !modules.isEmpty();
    }

    /**
     * Any class other than RCTDeviceEventEmitter throws ClassCastException here, whereas React
     * Native returns a proxy for the requested JS module.
     */
    public <T> T getJSModule(Class<T> jsModule) {
        return jsModule.cast(new RCTDeviceEventEmitter());
    }

    public NativeModule getNativeModule(String moduleName) {
        for (NativeModule nativeModule : modules) {
            if (nativeModule.getName().equals(moduleName)) {
                return nativeModule;
            }
        }
        return null;
    }

    /** Calls JS's module.method(args): string arguments in order, a Callback answers to JS. */
    public void callMethod(String module, String method, String... args) throws Exception {
        NativeModule nativeModule = getNativeModule(module);
        for (Method m : nativeModule == null ? new Method[0] : nativeModule.getClass().getMethods()) {
            if (m.getName().equals(method) && m.isAnnotationPresent(ReactMethod.class)) {
                Object[] values = new Object[m.getParameterCount()];
                for (int i = 0, k = 0; i < values.length; i++) {
                    values[i] = m.getParameterTypes()[i] == Callback.class
                            ? (Callback) a -> new RCTDeviceEventEmitter().emit(method + " callback", Arrays.toString(a))
                            : k < args.length ? args[k++] : null;
                }
                m.invoke(nativeModule, values);
                return;
            }
        }
        throw new IllegalArgumentException("no such method: " + module + "." + method);
    }
}
