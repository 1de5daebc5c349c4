package com.facebook.react.bridge;

/** Stand-in for React Native (stubs/): a module that JS calls by its name. */
public interface NativeModule {
    String getName();
}
