/*
 * Native module registered as "Rong" whose startRong() opens ConversationListActivity.
 */
package com.belvabex.yuntong.reactmodule;

import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.belvabex.yuntong.rong.ConversationListActivity;

public class Rong extends ReactContextBaseJavaModule {

    private Context mContext;

    public Rong(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }

    @Override
    public String getName() {
        return "Rong";
    }

    /**
     * 进入消息列表
     */
    @ReactMethod
    public void startRong() {
        Intent intent = new Intent(mContext, ConversationListActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the React application
        // context held by the module, not from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
