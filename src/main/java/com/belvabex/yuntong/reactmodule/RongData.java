/*
 * Native module registered as "RongData" that receives the chat account from JavaScript. setRong()
 * saves the ID, name, token and avatar under fixed SharedPreferences keys and then connects with
 * the token. Only after a successful connection is the current user's ID, name and avatar set on
 * RongIM, with user info attached to outgoing messages. Token and connection failures are only
 * logged.
 */
package com.belvabex.yuntong.reactmodule;

import android.net.Uri;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.belvabex.yuntong.app.MyApplication;
import com.belvabex.yuntong.util.SharedPreferencesUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class RongData extends ReactContextBaseJavaModule {

    public RongData(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RongData";
    }


    /**
     * 从 js 获取融云所需的数据
     * @param rongId    融云用户 ID
     * @param rongName  用户名称
     * @param rongToken 融云令牌
     * @param rongImg   头像地址
     */
    @ReactMethod
    public void setRong(String rongId, String rongName, String rongToken, String rongImg) {
        // Saved before connecting, so the values are kept even when the connection fails.
        SharedPreferencesUtils.getInstance(MyApplication.getInstance()).saveString("RongId", rongId);
        SharedPreferencesUtils.getInstance(MyApplication.getInstance()).saveString("RongName", rongName);
        SharedPreferencesUtils.getInstance(MyApplication.getInstance()).saveString("RongToken", rongToken);
        SharedPreferencesUtils.getInstance(MyApplication.getInstance()).saveString("RongImg", rongImg);

        connect(rongToken, rongId, rongName, rongImg);

    }


    /**
     * 连接融云服务器，成功后设置当前用户信息
     *
     * @param token    从服务端获取的用户身份令牌（Token）。
     * @param rongId   融云用户 ID
     * @param rongName 用户名称
     * @param rongImg  头像地址
     */
    private void connect(String token, final String rongId, final String rongName, final String rongImg) {
        // The result comes back through the callback, so setRong returns before the outcome is
        // known.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.i("TOKEN", "onTokenIncorrect");
            }

            @Override
            public void onSuccess(String userid) {
                Log.i("TOKEN", "融云连接成功");
                // The callback captures the final parameters because it runs after connect has
                // returned; rongImg is only parsed into a Uri here.
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(rongId, rongName, Uri.parse(rongImg)));
                RongIM.getInstance().setMessageAttachedUserInfo(true);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.i("TOKEN", "融云连接失败" + errorCode);
            }
        });
    }
}
