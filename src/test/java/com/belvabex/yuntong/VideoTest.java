/*
 * Opens the video screen with a URL under Robolectric, confirms the mobile-network prompt, feeds
 * ShadowMediaPlayer a clip until the player plays, then checks how pausing, resuming and
 * destroying the activity move the player's state.
 */
package com.belvabex.yuntong;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Looper;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    @Test
    public void videoPlaysFullScreenInLandscape() throws Exception {
        StartTest.start();
        // This flag is static, so a value left by an earlier test in the same JVM could skip the
        // prompt that is clicked below.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = false;
        Activity player = StartTest.call(true, "Video.video", "http://example.com/a.mp4");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());
        JzvdStd video = player.findViewById(R.id.videoView);
        assertEquals("http://example.com/a.mp4", video.jzDataSource.getCurrentUrl());
        // the device is on a mobile network, so the player's start asks first; the user goes on
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the click posted to the main looper, so the player has begun preparing before
        // its state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Jzvd.CURRENT_STATE_PREPARING, video.currentState);
        // the screen's surface is ready (Robolectric draws none) and the player plays
        MediaInfo media = new MediaInfo(60000, 0);
        // A 60000 ms clip with no preparation delay; 1 ms into playback the shadow reports that
        // rendering has started, which the loop below waits for.
        media.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        // Keyed by the same URL that the player holds, so the shadow plays this clip when the
        // player opens it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://example.com/a.mp4"), media);
        JZMediaManager.instance().prepare();
        // Polls at most 200 times. Each sleep gives the player's other threads time to run, and
        // each idleFor runs what they posted to the main looper, 10 ms of looper time per step.
        for (int i = 0; i < 200 && video.currentState != Jzvd.CURRENT_STATE_PLAYING; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals(Jzvd.CURRENT_STATE_PLAYING, video.currentState);
        // the user leaves the screen, comes back, then closes it
        Instrumentation android = InstrumentationRegistry.getInstrumentation();
        android.callActivityOnPause(player);
        assertEquals(Jzvd.CURRENT_STATE_PAUSE, video.currentState);
        android.callActivityOnResume(player);
        assertEquals(Jzvd.CURRENT_STATE_PLAYING, video.currentState);
        // Pause comes before destroy, as on a device, and destroy should leave the player in its
        // normal idle state.
        android.callActivityOnPause(player);
        android.callActivityOnDestroy(player);
        assertEquals(Jzvd.CURRENT_STATE_NORMAL, video.currentState);
    }
}
