/*
 * Callback through which MapUtil delivers one location fix.
 */
package com.belvabex.yuntong.util.map;

import java.util.WeakHashMap;

/**
 * 定位结果回调，键为 Latitude、Longitude
 */
public interface MyLocationListener {
    void myLocation(WeakHashMap<String, String> latLngMap);
}
