/*
 * Initialises the ad SDK with a default config and logs whether the init succeeded.
 */
package adsdk

import android.app.Application
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import logging.Logger

/** Starts the ad SDK, once; it runs only after the privacy agreement. */
object MsAdSdk {
    fun init(app: Application) {
        // Only a successful earlier init returns here; after a failed one, the next call tries
        // again.
        if (TTAdSdk.isInitSuccess()) return
        TTAdSdk.init(app, TTAdConfig.Builder().build())
        Logger.info("MsAdSdk", "ad sdk init : ${TTAdSdk.isInitSuccess()}")
    }
}
