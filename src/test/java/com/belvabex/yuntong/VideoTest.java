package com.belvabex.yuntong;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    @Test
    public void videoPlaysFullScreenInLandscape() throws Exception {
        StartTest.start();
        Jzvd.WIFI_TIP_DIALOG_SHOWED = false;
        Activity player = StartTest.call(true, "Video.video", "http://example.com/a.mp4");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());
        JzvdStd video = player.findViewById(R.id.videoView);
        assertEquals("http://example.com/a.mp4", video.jzDataSource.getCurrentUrl());
        // the device is on a mobile network, so the player's start asks first; the user goes on
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Jzvd.CURRENT_STATE_PREPARING, video.currentState);
    }
}
