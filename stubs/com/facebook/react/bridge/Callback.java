package com.facebook.react.bridge;

/** Stand-in for React Native (stubs/): a JS function handed to a native method. */
public interface Callback {
    void invoke(Object... args);
}
