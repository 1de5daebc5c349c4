package com.tencent.mm.opensdk.modelbase;

/** Stand-in for WeChat's OpenSDK (stubs/): a request to WeChat. */
public abstract class BaseReq {
}
