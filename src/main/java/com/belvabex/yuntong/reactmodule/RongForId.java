/*
 * Native module registered as "RongForId" that opens a private chat with a given user in
 * ConversationActivity.
 */
package com.belvabex.yuntong.reactmodule;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.belvabex.yuntong.app.MyApplication;
import com.belvabex.yuntong.rong.ConversationActivity;

import io.rong.imlib.model.Conversation;

public class RongForId extends ReactContextBaseJavaModule {

    private Context mContext;

    public RongForId(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }

    @Override
    public String getName() {
        return "RongForId";
    }

    /**
     * 动态打开单聊
     *
     * @param rongId 对方的融云 ID
     */
    @ReactMethod
    public void rongForId(String rongId) {

        Intent intent = new Intent(mContext, ConversationActivity.class);
        // Builds the conversation URI from the app package name, the PRIVATE conversation type's
        // name as the path and rongId as the targetId query value, e.g. targetId=123.
        Uri uri = Uri.parse("rong://" + MyApplication.getInstance().getApplicationInfo().packageName).buildUpon()
                .appendPath(Conversation.ConversationType.PRIVATE.getName())
                .appendQueryParameter("targetId", rongId).build();
        intent.setData(uri);
        // Needed because the module starts the activity from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

}
