package com.umeng.commonsdk;

import android.content.Context;

/** Stand-in for Umeng's set-up calls (see MobclickAgent): nothing is set up or sent. */
public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String key, String channel) {
    }

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
    }
}
