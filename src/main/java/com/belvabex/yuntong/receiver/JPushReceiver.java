/*
 * Handles an opened push notification. If RNActivity exists and its JS has loaded, the extra goes
 * straight to JS as openNotificationEvent. Otherwise the extra is queued in
 * MyApplication.jPushMassage and RNActivity is started.
 */
package com.belvabex.yuntong.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.belvabex.yuntong.app.MyApplication;
import com.belvabex.yuntong.reactmodule.JPush;
import com.belvabex.yuntong.view.RNActivity;

/**
 * 用户点开极光推送的通知
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        if (RNActivity.rnActivity != null && RNActivity.rnActivity.jsDidLoad) {
            JPush.sendEvent("openNotificationEvent", extra);
        } else {
            // JS 端还没加载完，先存起来，由 notifyJSDidLoad 发送
            MyApplication.jPushMassage.add(extra);
            Intent start = new Intent(context, RNActivity.class);
            // NEW_TASK is needed because a receiver's context is not an activity.
            start.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(start);
        }
    }
}
