package com.umeng.commonsdk.statistics.common;

import android.util.Log;

/** Stand-in for Umeng's logger (see MobclickAgent): writes to the platform log. */
public final class MLog {
    private MLog() {
    }

    public static void i(String tag, Object... values) {
        Log.i(tag, values.length == 0 ? "" : String.valueOf(values[0]));
    }
}
