/* Stand-in for the Pangle (CSJ) ad SDK, which can't be had here: no ad is ever filled, so every load reports "no ad" to its listener. */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private TTAdConfig() {
    }

    public static final class Builder {
        /**
         * Builds an empty config; the real builder takes an app id.
         */
        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
