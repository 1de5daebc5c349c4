/*
 * Tests push handling. Jpush.jpush sets the given id as alias and the tag "patient". A
 * notification opened before notifyJSDidLoad is queued in MyApplication.jPushMassage. When JS
 * calls notifyJSDidLoad, the queued notification is sent as openNotificationEvent, a callback with
 * [0] follows, and the queue is emptied. With nothing queued, notifyJSDidLoad sends nothing, and
 * later notifications reach JS at once.
 */
package com.belvabex.yuntong;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.belvabex.yuntong.app.MyApplication;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Broadcasts the opened-notification action with the given extra, then runs the main looper so
     * JPushReceiver handles it.
     */
    private static void openNotification(String extra) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registersAliasAndPatientTag() throws Exception {
        StartTest.start();
        StartTest.call(true, "Jpush.jpush", "u1");
        assertEquals("u1", JPushInterface.getAlias());
        assertEquals(Collections.singleton("patient"), JPushInterface.getTags());
    }

    @Test
    public void notificationOpenedBeforeJSLoadedWaitsForNotifyJSDidLoad() throws Exception {
        StartTest.start();
        openNotification("{\"id\":1}");
        // jsDidLoad is still false here, so the receiver queues the extra instead of sending it.
        assertEquals(Arrays.asList("{\"id\":1}"), MyApplication.jPushMassage);
        assertEquals(Collections.emptyList(), RCTDeviceEventEmitter.events);
        StartTest.call(true, "Jpush.notifyJSDidLoad");
        // The queued event goes out before the callback.
        assertEquals(Arrays.asList("openNotificationEvent {\"id\":1}", "notifyJSDidLoad callback [0]"),
                RCTDeviceEventEmitter.events);
        assertEquals(Collections.emptyList(), MyApplication.jPushMassage);
    }

    @Test
    public void afterJSLoadedANotificationArrivesAtOnce() throws Exception {
        StartTest.start();
        // nothing queued: nothing sent and no callback
        StartTest.call(true, "Jpush.notifyJSDidLoad");
        assertEquals(Collections.emptyList(), RCTDeviceEventEmitter.events);
        openNotification("{\"id\":2}");
        assertEquals(Arrays.asList("openNotificationEvent {\"id\":2}"), RCTDeviceEventEmitter.events);
    }
}
