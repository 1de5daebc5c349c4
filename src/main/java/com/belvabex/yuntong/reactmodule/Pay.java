/*
 * Native module registered as "Pay" that starts WeChat and Alipay payments from JSON prepared by
 * the server. pay() parses the response and, only when its code is "0", copies the nested
 * data.data fields into a PayReq and sends it through IWXAPI; a parse error stops it. aLiPay()
 * runs PayTask.payV2 on a new thread with the order string and reports the outcome as a
 * "setPayResult" event through sendEvent.
 */
package com.belvabex.yuntong.reactmodule;

import android.support.annotation.Nullable;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.belvabex.yuntong.app.MyApplication;
import com.belvabex.yuntong.view.RNActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Pay extends ReactContextBaseJavaModule {
    public Pay(ReactApplicationContext reactContext) {
        super(reactContext);

        mContext = reactContext;
    }

    /**
     * React 上下文
     */
    private static ReactContext mContext;
    public String TAG = "com.belvabex.android.PAY";


    @Override
    public String getName() {
        // JS 端通过此名称调用该模块
        return "Pay";
    }

    /**
     * 微信支付
     *
     * @param pay 服务端返回的支付参数 JSON
     */
    @ReactMethod
    public void pay(final String pay) {
        Log.i("支付", pay + "");
        try {
            JSONObject response = new JSONObject(pay);
            // Expects {"code":"0","data":{"data":{...}}}; any other code does nothing, and a
            // missing key throws JSONException, which is caught below.
            if (response.getString("code").equals("0")) {
                JSONObject data = response.getJSONObject("data").getJSONObject("data");
                Log.i("支付",pay);
                // The API object is created for the appId taken from the payload itself, the same
                // value put into req.appId.
                IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), data.getString("appId"));
                PayReq req = new PayReq();

                req.appId = data.getString("appId");
                req.partnerId = data.getString("partnerId");
                req.prepayId = data.getString("prepayId");
                req.nonceStr = data.getString("nonceStr");
                req.timeStamp = data.getString("timeStamp");
                req.packageValue = data.getString("packageValue");
                req.sign = data.getString("sign");

                // The boolean from sendReq is only logged; this method sends no event to
                // JavaScript.
                Log.i("吊起支付", api.sendReq(req) + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 调用支付宝支付
     */

    private static final int SDK_PAY_FLAG = 1;
    @ReactMethod
    public void aLiPay(final String json) {
        Log.d(TAG, "aLiPay: "+json);

        // The whole flow, parsing included, runs on the new thread started below.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                if (json != null) {
                    String payStr = null;
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // The order string is nested as data.data; on a parse error payStr stays
                        // null and is still passed to payV2.
                        payStr = jsonObject.getJSONObject("data").getString("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // PayTask is bound to the activity held in RNActivity.rnActivity, not to the
                    // React context.
                    PayTask alipay = new PayTask(RNActivity.rnActivity);
                    Map<String, String> result = alipay.payV2(payStr, true);
                    String type = result.get("resultStatus");
                    switch (type) {
                        case "9000":
                            Pay.sendEvent("setPayResult","-3");
                            break;
                        case "8000":
                            Pay.sendEvent("setPayResult","-3");
                            break;
                        default:
                            Pay.sendEvent("setPayResult","-3");
                            break;
                    }
                }
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 向 js 端发送事件
     * @param eventName 事件名
     * @param params    事件数据
     */
    public static void sendEvent(String eventName, @Nullable String params) {
        // Emits through RCTDeviceEventEmitter; aLiPay calls this from its payment thread.
        mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }
}
