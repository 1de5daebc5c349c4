/*
 * Runs the app under Robolectric and drives it as its JS side would. start resets the shared
 * recorded state, installs MediaScanner and opens the launcher intent. call invokes a module
 * method through the React context, then repeats rounds until one changes nothing. Each round
 * idles the main looper, answers each new permission request once, and opens each newly started
 * activity of this app. open builds only this app's activities and keeps them in screens.
 */
package com.belvabex.yuntong;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;

import com.belvabex.yuntong.app.MyApplication;
import com.belvabex.yuntong.view.RNActivity;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * The app's start under Robolectric, its Android host: MyApplication, then the launcher activity;
 * run() then makes the JS side's calls from -Dcalls="Module.method arg...;...". The tests start it so too.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Every activity opened since the last start. call scans them for permission requests, and
     * start returns the first one.
     */
    private static final List<Activity> screens = new ArrayList<>();
    /**
     * Identity set of requests already answered. getLastRequestedPermission keeps returning the
     * same request, so without this set it would be answered every round and the loop would never
     * end.
     */
    private static final Set<PermissionsRequest> answered = Collections.newSetFromMap(new IdentityHashMap<>());

    @Test
    public void run() throws Exception {
        start();
        // Calls are separated by ";" and words by whitespace, so "Jpush.jpush
        // u1;Jpush.notifyJSDidLoad" makes two calls, the first with argument u1. An empty property
        // yields one empty word, which is skipped.
        for (String line : System.getProperty("calls", "").split(";")) {
            String[] words = line.trim().split("\\s+");
            if (!words[0].isEmpty()) {
                // Every call read from the property allows permissions.
                call(true, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        Thread.sleep(300); // Alipay answers on its own thread
    }

    @Test
    public void everyModuleIsReachableByItsJSName() throws Exception {
        RNActivity activity = start();
        assertEquals(MyApplication.getInstance(), activity.getApplication());
        // The JS names differ from some class names, for example Jpush for JPush and SAO for
        // SaoModule.
        for (String module : new String[]{"Camera", "Jpush", "Location", "Pay", "Rong", "RongData", "RongForId", "SAO", "Video"}) {
            assertEquals(module, activity.getReactContext().getNativeModule(module).getName());
        }
    }

    /** Starts the launcher activity, as Android does when the user taps the app. */
    public static RNActivity start() throws Exception {
        // These lists are static and shared by every test in the process, so each start clears
        // them first.
        screens.clear();
        RCTDeviceEventEmitter.events.clear();
        MyApplication.jPushMassage.clear();
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity is the first screen opened, which is why screens.get(0) is the
        // RNActivity.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return (RNActivity) screens.get(0);
    }

    /**
     * JS calls "Module.method" with args through the bridge; the user answers each permission
     * request with Allow (or Deny); each screen opened is printed, and the app's own started.
     * Returns the last of the app's screens opened, or null.
     */
    public static Activity call(boolean allow, String method, String... args) throws Exception {
        // The text before the first dot names the module and the next part the method, so a name
        // without a dot fails at name[1].
        String[] name = method.split("\\.");
        RNActivity.rnActivity.getReactContext().callMethod(name[0], name[1], args);
        Activity last = null;
        // Each permission answer or new screen can post more work, such as a grant that then
        // starts the camera, so rounds continue until one finds nothing to do.
        for (boolean busy = true; busy; ) {
            shadowOf(Looper.getMainLooper()).idle();
            busy = false;
            for (Activity a : new ArrayList<>(screens)) {
                PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
                if (request != null && answered.add(request)) {
                    // A fresh int array is all zeros, which equals PERMISSION_GRANTED, so on allow
                    // every result is granted; deny fills -1, PERMISSION_DENIED.
                    int[] results = new int[request.requestedPermissions.length];
                    if (allow) {
                        // Granting in the shadow application as well makes later
                        // checkSelfPermission calls see the permission.
                        shadowOf(a.getApplication()).grantPermissions(request.requestedPermissions);
                    } else {
                        Arrays.fill(results, -1);
                    }
                    // Delivered by hand, because the request is only recorded and nothing else
                    // answers it.
                    a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                    busy = true;
                }
            }
            Intent intent;
            // Drains every activity started this round, including ones started by other screens.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                Activity opened = open(intent);
                // Intents for other apps return null and keep the previous value, so last is the
                // newest screen of this app.
                last = opened == null ? last : opened;
                busy = true;
            }
        }
        return last;
    }

    private static Activity open(Intent intent) throws Exception {
        // Every intent is printed, even ones not opened, so run's output also shows outside apps
        // such as the camera.
        System.out.println("screen: " + intent);
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // Implicit intents and components of other packages are not built.
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app)) {
            return null;
        }
        // setup takes the activity through create, start and resume, so the screen is ready for
        // calls.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        screens.add(activity);
        return activity;
    }

    /** The device's media scanner: Android asks it for a content uri when a file uri goes to the camera app. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Whatever the method, returns the same content uri under EXTRA_STREAM.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        /**
         * Reports successful creation so the provider is usable; the other operations return null
         * or 0 and change nothing.
         */
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}
