/*
 * Tests the two payment calls from JS. Pay.pay with a server answer whose code is "0" opens
 * WXPayEntryActivity and reports setPayResult. Any other code opens nothing and sends nothing.
 * Pay.aLiPay reports setPayResult -3, and that answer arrives off the main thread.
 */
package com.belvabex.yuntong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvabex.yuntong.wxapi.WXPayEntryActivity;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Builds a server reply with the given code and the WeChat order fields nested under
     * data.data.
     */
    private static String answer(String code) {
        return "{\"code\":\"" + code + "\",\"data\":{\"data\":{\"appId\":\"wx1\",\"partnerId\":\"p\",\"prepayId\":\"pp\","
                + "\"nonceStr\":\"n\",\"timeStamp\":\"1\",\"packageValue\":\"Sign=WXPay\",\"sign\":\"s\"}}}";
    }

    @Test
    public void weChatAnswersThroughWXPayEntryActivity() throws Exception {
        StartTest.start();
        // With no pay answer set up, the entry activity finishes at once and JS receives -2.
        WXPayEntryActivity unpaid = (WXPayEntryActivity) StartTest.call(true, "Pay.pay", answer("0"));
        assertTrue(unpaid.isFinishing());
        // Sets the answer for the next pay request, so the second call reports 0.
        WXAPIFactory.answerNextPay(0);
        StartTest.call(true, "Pay.pay", answer("0"));
        assertEquals(Arrays.asList("setPayResult -2", "setPayResult 0"), RCTDeviceEventEmitter.events);
    }

    @Test
    public void otherServerCodeSendsNothingToWeChat() throws Exception {
        StartTest.start();
        assertNull(StartTest.call(true, "Pay.pay", answer("1")));
        assertEquals(Collections.emptyList(), RCTDeviceEventEmitter.events);
    }

    @Test
    public void aliPayAnswersMinusThree() throws Exception {
        StartTest.start();
        StartTest.call(true, "Pay.aLiPay", "{\"data\":{\"data\":\"app_id=1&biz_content=x\"}}");
        // Polls for up to 50 × 20 ms, about one second, because the answer comes from another
        // thread.
        for (int i = 0; i < 50 && RCTDeviceEventEmitter.events.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(Arrays.asList("setPayResult -3"), RCTDeviceEventEmitter.events);
    }
}
