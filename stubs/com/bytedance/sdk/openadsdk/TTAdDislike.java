/* Stand-in for the Pangle (CSJ) ad SDK, which can't be had here: no ad is ever filled, so every load reports "no ad" to its listener. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
