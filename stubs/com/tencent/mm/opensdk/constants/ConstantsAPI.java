package com.tencent.mm.opensdk.constants;

/**
 * Stand-in for the WeChat open SDK (its jar has no stack map frames and fails verification on the
 * JVM): the constants the app reads.
 */
public final class ConstantsAPI {
    public static final int COMMAND_PAY_BY_WX = 5;
    public static final String ACTION_REFRESH_WXAPP = "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP";

    private ConstantsAPI() {
    }
}
