/*
 * Tests the location call from JS. With permission allowed, no event is sent until the location
 * manager reports a fix. The fix is then sent as sendLon with lat and lon as strings, and a second
 * call is answered from the last known location with the same event. With permission refused, the
 * call sends zeros.
 */
package com.belvabex.yuntong;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    @Test
    public void deviceLocationReachesJS() throws Exception {
        StartTest.start();
        StartTest.call(true, "Location.getLocation");
        // No last known location exists yet, so MapUtil is waiting for a single update.
        assertEquals(Collections.emptyList(), RCTDeviceEventEmitter.events);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(114.25);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);
        // The single update is delivered on the main looper, so the looper must run before the
        // event appears.
        shadowOf(Looper.getMainLooper()).idle();
        // a second call is answered at once by the last known location
        StartTest.call(true, "Location.getLocation");
        // Values pass through String.valueOf, so 30.5 stays "30.5" and 114.25 stays "114.25".
        String event = "sendLon {\"lat\":\"30.5\",\"lon\":\"114.25\"}";
        assertEquals(Arrays.asList(event, event), RCTDeviceEventEmitter.events);
    }

    @Test
    public void refusedPermissionSendsZeros() throws Exception {
        StartTest.start();
        StartTest.call(false, "Location.getLocation");
        assertEquals(Arrays.asList("sendLon {\"lat\":\"0\",\"lon\":\"0\"}"), RCTDeviceEventEmitter.events);
    }
}
