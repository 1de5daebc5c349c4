/*
 * Gets one network-based location fix and hands it to a MyLocationListener as string latitude and
 * longitude. getMapLocation uses the provider's last known location when there is one. Otherwise
 * it asks for a single update delivered on the main looper. Both paths end in send, which builds
 * the map.
 */
package com.belvabex.yuntong.util.map;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.WeakHashMap;

public class MapUtil {

    /**
     * 网络定位取一次当前位置：有最近一次的位置就直接用，否则等下一次更新
     */
    public void getMapLocation(Context context, final MyLocationListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A cached fix answers at once, so the listener is called before getMapLocation returns;
        // LocationTest shows a second call answered this way.
        Location last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (last != null) {
            send(last, listener);
            return;
        }
        // This listener is used for one update only. Its status and provider callbacks are empty,
        // so if the provider never reports, the caller's listener is never called.
        manager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                send(location, listener);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }

    private static void send(Location location, MyLocationListener listener) {
        WeakHashMap<String, String> latLngMap = new WeakHashMap<String, String>();
        // Values are String.valueOf of doubles, so a latitude of 30.5 becomes "30.5".
        latLngMap.put("Latitude", String.valueOf(location.getLatitude()));
        latLngMap.put("Longitude", String.valueOf(location.getLongitude()));
        listener.myLocation(latLngMap);
    }
}
