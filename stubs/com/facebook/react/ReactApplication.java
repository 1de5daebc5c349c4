package com.facebook.react;

/** Stand-in for React Native (stubs/): the app's side of the host, which asks it for its packages. */
public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
