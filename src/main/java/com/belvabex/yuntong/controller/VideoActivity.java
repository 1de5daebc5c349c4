/*
 * Plays one video full screen in landscape with a JzvdStd view. onCreate makes the window draw
 * under transparent system bars, loads the player layout, reads the VIDEO_URL extra and starts
 * playback at once by clicking the player's start button. If there is no intent, it shows an error
 * toast and finishes. The pause, resume and destroy callbacks hand lifecycle events to Jzvd's
 * static helpers, so playback state lives in that library and not in fields here.
 */
package com.belvabex.yuntong.controller;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.belvabex.yuntong.R;

/**
 * 视频播放
 */
public class VideoActivity extends AppCompatActivity {

    JzvdStd myVideoView;
    private String videoPath;
    private static ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideBottomUIMenu();
        //设置当前Activity为横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setContentView(R.layout.player_fullscreen);

        Intent i = getIntent();
        if (i != null) {
            // Needs setContentView above to have run, or the view lookup finds nothing.
            myVideoView = findViewById(R.id.videoView);
            //获取跳转传递的播放视频的地址
            videoPath = i.getStringExtra("VIDEO_URL");

            myVideoView.setUp(videoPath, "全屏播放", Jzvd.SCREEN_WINDOW_NORMAL);
            // Simulates a tap on the start button so playback begins without user input.
            myVideoView.startButton.performClick();

        } else {
            Toast.makeText(this, "播放出错", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }


    /**
     * 全屏显示，状态栏和导航栏透明
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            // setStatusBarColor and setNavigationBarColor only apply when the translucent flags
            // are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, hence this order.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Below API 21 there are no bar colour setters, so translucent flags are used instead;
            // below API 19 the window is left unchanged.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
}
