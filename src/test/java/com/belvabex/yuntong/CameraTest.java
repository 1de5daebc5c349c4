/*
 * Robolectric tests of the photo flow from JS, using StartTest to start the app and make the
 * Camera.camera call with permissions allowed or refused. With argument "1" the capture intent is
 * started, the yuntong_user_img folder exists, and a successful result sends sendImg with a file
 * uri in that folder. With "0" the picker is started; a cancel sends nothing, and a picked content
 * uri is sent unchanged. Refused permissions leave the permission dialog as the only started
 * activity.
 */
package com.belvabex.yuntong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.belvabex.yuntong.view.RNActivity;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    @Test
    public void photoIsTakenIntoTheFolderAndSentToJS() throws Exception {
        RNActivity activity = StartTest.start();
        StartTest.call(true, "Camera.camera", "1");
        IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        File folder = new File(Environment.getExternalStorageDirectory(), "yuntong_user_img");
        // Checked right after the call, so the folder already exists by the time the capture
        // intent has gone out.
        assertTrue(folder.isDirectory());
        // null data is enough here, since RNActivity sends its stored imageUri instead of reading
        // the result.
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
        String event = RCTDeviceEventEmitter.events.get(0);
        // The file name is a timestamp, so only the folder prefix and the .jpg ending can be
        // checked.
        assertTrue(event, event.startsWith("sendImg " + Uri.fromFile(folder) + "/") && event.endsWith(".jpg"));
    }

    @Test
    public void albumPickIsSentToJSAndACancelIsNot() throws Exception {
        RNActivity activity = StartTest.start();
        StartTest.call(true, "Camera.camera", "0");
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // onActivityResult returns early on any result other than RESULT_OK, so nothing may be
        // recorded.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertTrue(RCTDeviceEventEmitter.events.isEmpty());
        Intent picked = new Intent().setData(Uri.parse("content://media/external/images/media/7"));
        // The same request is answered again, this time successfully and carrying the picked uri.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        assertEquals("sendImg content://media/external/images/media/7", RCTDeviceEventEmitter.events.get(0));
    }

    @Test
    public void refusedPermissionsOpenNothing() throws Exception {
        RNActivity activity = StartTest.start();
        StartTest.call(false, "Camera.camera", "1");
        // only the permission dialog was opened
        IntentForResult dialog = shadowOf(activity).getNextStartedActivityForResult();
        // Robolectric records the permission request as a started activity with this action; after
        // it, neither camera nor picker was started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", dialog.intent.getAction());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
