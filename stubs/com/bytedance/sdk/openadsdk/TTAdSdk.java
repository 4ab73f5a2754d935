/* Stand-in for the Pangle (CSJ) ad SDK, which can't be had here: no ad is ever filled, so every load reports "no ad" to its listener. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static boolean initialized;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        // Always succeeds here; the real SDK's init can fail.
        initialized = true;
    }

    public static boolean isInitSuccess() {
        return initialized;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
