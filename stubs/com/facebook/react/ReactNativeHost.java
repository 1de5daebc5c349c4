package com.facebook.react;

import android.app.Application;

import java.util.List;

/** Stand-in for React Native (stubs/): holds the packages whose modules the JS side can call. */
public abstract class ReactNativeHost {
    protected ReactNativeHost(Application application) {
    }

    protected abstract List<ReactPackage> getPackages();
}
