package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for Umeng's analytics agent: the served jar lacks the stack map frames the JVM's
 * verifier needs, so it can't load here. Nothing is recorded or sent.
 */
public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
