package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for Alipay's SDK (stubs/): Alipay pays only through its app and servers, which can't
 * run here. It answers unpaid: resultStatus 6001 (cancelled), or 4000 (failed) for an empty order.
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return Collections.singletonMap("resultStatus", orderInfo == null || orderInfo.isEmpty() ? "4000" : "6001");
    }
}
