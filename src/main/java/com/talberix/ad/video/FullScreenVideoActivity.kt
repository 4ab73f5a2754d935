/*
 * Hosts one full-screen video ad. onCreate checks that the ad SDK is initialised, builds a slot
 * from the fullscreen unit id and requests an ad with itself as listener. Both outcomes close the
 * activity: a load error logs and finishes, and a loaded ad is shown before the activity finishes
 * at once.
 */
package com.talberix.ad.video

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.talberix.ad.R
import logging.Logger

/** Plays a full-screen video ad over the app; without an ad it closes again. */
class FullScreenVideoActivity : Activity(), TTAdNative.FullScreenVideoAdListener {
    private val logTag = "MS_AD_FullScreenVideoActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!TTAdSdk.isInitSuccess()) {
            Logger.e(logTag, "ad sdk not ready")
            finish()
            // Returns after finish so no ad is requested by an activity that is already closing.
            return
        }
        val adSlot = AdSlot.Builder().setCodeId(getString(R.string.fullscreen_unit_id)).build()
        TTAdSdk.getAdManager().createAdNative(this).loadFullScreenVideoAd(adSlot, this)
    }

    override fun onError(code: Int, message: String) {
        Logger.e(logTag, "full screen video load fail : $code, $message")
        finish()
    }

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
        ad.showFullScreenVideoAd(this)
        finish()
    }

    /**
     * Left empty: showing starts on load, not on caching.
     */
    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {}
}
