package com.facebook.react.modules.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for React Native (stubs/). */
public class DeviceEventManagerModule {
    /** Where JS would receive an event: prints it and keeps it in {@link #events}, as "name data". */
    public static class RCTDeviceEventEmitter {
        public static final List<String> events = new CopyOnWriteArrayList<>();

        public void emit(String eventName, Object data) {
            System.out.println("JS <- " + eventName + " " + data);
            events.add(eventName + " " + data);
        }
    }
}
