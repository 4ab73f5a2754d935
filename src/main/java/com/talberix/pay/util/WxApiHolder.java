/*
 * Holds one static IWXAPI instance shared by callers; it stays null until some code assigns it.
 */
package com.talberix.pay.util;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 微信支付api
 *
 */
public final class WxApiHolder {
    public static IWXAPI api;
}
