/*
 * Receives WeChat payment results. initView creates the API client and passes it the launching
 * intent with this activity as handler, which leads to onResp. onResp sends the result code to Pay
 * as a "setPayResult" event and closes the activity.
 */
package com.belvabex.yuntong.wxapi;

import android.util.Log;

import com.belvabex.yuntong.base.BaseActivity;
import com.belvabex.yuntong.reactmodule.Pay;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{

    private IWXAPI api;

    @Override
    public void initView() {
        super.initView();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // The handler must be registered here, because the result only arrives through this
        // intent.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The logs mark 0 as paid, -1 as failed and -2 as cancelled.
        switch (baseResp.errCode) {
            case -2 :Pay.sendEvent("setPayResult","-2");
                Log.i("TAG", "onResp: 支付取消");
                getActivity().finish();
                break;
            case -1 :Pay.sendEvent("setPayResult","-1");
                Log.i("TAG", "onResp: 支付失败");
                getActivity().finish();
                break;
            case 0 :Pay.sendEvent("setPayResult","0");
                Log.i("TAG", "onResp: 支付成功");
                getActivity().finish();
                break;
            // Any other code sends no event and leaves the activity open.
            default :break;
        }
    }
}
