/*
 * Native module registered as "Jpush" that binds the push account to the signed-in user and
 * delivers a stored notification once the JavaScript side is ready. jpush() sets the user ID as
 * the alias and "patient" as the tag. notifyJSDidLoad marks RNActivity as loaded and forwards the
 * first message held in MyApplication.jPushMassage.
 */
package com.belvabex.yuntong.reactmodule;

import android.support.annotation.Nullable;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.belvabex.yuntong.app.MyApplication;
import com.belvabex.yuntong.view.RNActivity;

import java.util.HashSet;
import java.util.Set;

public class JPush extends ReactContextBaseJavaModule {
    public JPush(ReactApplicationContext reactContext) {
        super(reactContext);

        mContext = reactContext;
    }

    /**
     * React 上下文
     */
    private static ReactContext mContext;

    @Override
    public String getName() {
        // JS 端通过此名称调用该模块
        return "Jpush";
    }

    @ReactMethod
    public void jpush(final String userID){
        Set<String> t_set = new HashSet<String>();
        t_set.add("patient");
        Log.i("Alias:",userID);
        JPushInterface.setAlias(MyApplication.getInstance(), 1, userID);
        JPushInterface.setTags(MyApplication.getInstance(), 1, t_set);

    }



    /**
     * react 请求方法 中调用 rn 页面完成的时候调用
     * 返回极光推送的数据
     */
    @ReactMethod
    public void notifyJSDidLoad(Callback cb) {
        // Set before the check, so it becomes true even when nothing is sent.
        RNActivity.rnActivity.jsDidLoad = true;
        // Only the first queued message is sent, and the callback is invoked with 0 before the
        // whole list is cleared. If the list is empty or there is no active catalyst instance, cb
        // is never invoked.
        if (this.getReactApplicationContext().hasActiveCatalystInstance() && MyApplication.jPushMassage.size() != 0) {
            JPush.sendEvent("openNotificationEvent", MyApplication.jPushMassage.get(0));
            cb.invoke(0);
            MyApplication.jPushMassage.clear();
        }
    }

    /**
     * 向 js 端发送事件
     * @param eventName 事件名
     * @param params    事件数据
     */
    public static void sendEvent(String eventName, @Nullable String params) {
        mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

}
