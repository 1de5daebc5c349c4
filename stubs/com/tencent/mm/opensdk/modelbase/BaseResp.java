package com.tencent.mm.opensdk.modelbase;

/** Stand-in for WeChat's OpenSDK (stubs/): WeChat's answer; errCode 0 paid, -1 failed, -2 cancelled. */
public class BaseResp {
    public int errCode;
}
