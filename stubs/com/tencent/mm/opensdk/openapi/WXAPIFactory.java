package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Stand-in for WeChat's OpenSDK (stubs/): WeChat pays only through its app and servers, which
 * can't run here. A complete request is answered unpaid (errCode -2) through the app's
 * wxapi.WXPayEntryActivity, as WeChat answers; only a test's call to answerNextPay sets another.
 */
public class WXAPIFactory {
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";
    private static int nextErrCode = -2;

    /** For tests: the errCode of the next payment's answer. */
    public static void answerNextPay(int errCode) {
        nextErrCode = errCode;
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                PayReq p = (PayReq) req;
                for (String field : new String[]{p.appId, p.partnerId, p.prepayId, p.nonceStr, p.timeStamp, p.packageValue, p.sign}) {
                    if (field == null || field.isEmpty()) {
                        return false;
                    }
                }
                Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra(ERR_CODE, nextErrCode).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                nextErrCode = -2;
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, 0);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
