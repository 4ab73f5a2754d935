/*
 * Hosts one reward video. onCreate reads the entry tag from the intent, then requests an ad for
 * the reward unit with itself as listener, but only if the ad SDK is initialised. A failure logs,
 * shows a no-ad toast and finishes. A loaded ad gets a RewardVideoListener built from this
 * activity and is shown, and this path does not finish the activity.
 */
package com.talberix.ad.video

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import app.reward.RewardVideoListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.talberix.ad.R
import logging.Logger

/**
 * Plays a reward video; the reward is counted under [entryTag]. Without an ad it closes again.
 */
class MediationRewardActivity : Activity(), TTAdNative.RewardVideoAdListener {
    val logTag = "MS_AD_MediationRewardActivity"

    /** Where the user asked for the video, so each entry counts its own rewards. */
    var entryTag: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the SDK check; a missing extra leaves entryTag null.
        entryTag = intent.getStringExtra(KEY_ENTRY_TAG)
        if (!TTAdSdk.isInitSuccess()) {
            Logger.e(logTag, "ad sdk not ready")
            finish()
            return
        }
        val adSlot = AdSlot.Builder().setCodeId(getString(R.string.splash_reward_video_unit_id)).build()
        TTAdSdk.getAdManager().createAdNative(this).loadRewardVideoAd(adSlot, this)
    }

    override fun onError(code: Int, message: String) {
        Logger.e(logTag, "reward load fail : $code, $message")
        Toast.makeText(this, R.string.ad_no_ad_now, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
        ad.setRewardAdInteractionListener(RewardVideoListener(this))
        ad.showRewardVideoAd(this)
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd) {}

    companion object {
        /**
         * Intent extra key under which callers pass the entry tag.
         */
        const val KEY_ENTRY_TAG = "entry_tag"
    }
}
