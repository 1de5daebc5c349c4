package com.facebook.react;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.facebook.react.bridge.ReactApplicationContext;

/**
 * Stand-in for React Native (stubs/): plays the host. The JS runtime is native code that can't run
 * on the JVM, so this builds the context, creates the app's modules and sets the current activity.
 */
public abstract class ReactActivity extends AppCompatActivity {
    private ReactApplicationContext reactContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reactContext = new ReactApplicationContext(getApplicationContext());
        for (ReactPackage reactPackage : ((ReactApplication) getApplication()).getReactNativeHost().getPackages()) {
            reactContext.addNativeModules(reactPackage.createNativeModules(reactContext));
        }
        reactContext.onHostResume(this);
    }

    public ReactApplicationContext getReactContext() {
        return reactContext;
    }
}
