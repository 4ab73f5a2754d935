package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat open SDK (see ConstantsAPI): a request to WeChat. */
public abstract class BaseReq {
    public abstract int getType();
}
