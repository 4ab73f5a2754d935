/*
 * Responds to rewarded-video ad events for a MediationRewardActivity, logging each one under the
 * activity's logTag. Closing the ad finishes the activity. When a valid reward arrives for a
 * non-empty entryTag, it records the reward time and adds one to a reward count, both kept in MMKV
 * under keys suffixed with that entryTag.
 */
package app.reward

import android.os.Bundle
import android.text.TextUtils
import com.tencent.mmkv.MMKV
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.talberix.ad.video.MediationRewardActivity
import logging.Logger

/**
 * 激励视频广告点击回调
 */
class RewardVideoListener(val activity: MediationRewardActivity) :
    TTRewardVideoAd.RewardAdInteractionListener {
    override fun onAdShow() {
        // Only the show event also logs the entryTag.
        Logger.e(activity.logTag, "reward show : ${activity.entryTag}")
    }

    override fun onAdVideoBarClick() {
        Logger.e(activity.logTag, "reward click")
    }

    override fun onAdClose() {
        Logger.e(activity.logTag, "reward close")
        // Closing the ad is the only callback here that ends the hosting activity.
        activity.finish()
    }

    /**
     * 视频播放完成回调
     */
    override fun onVideoComplete() {
        Logger.e(activity.logTag, "reward onVideoComplete")
    }


    /**
     * 视频播放失败回调
     */
    override fun onVideoError() {
        Logger.e(activity.logTag, "reward onVideoError")
    }


    /**
     * 视频广告的验证结果回调
     * @param isRewardValid  是否验证成功
     * @param rewardAmount  奖励的数量
     * @param rewardName  奖励的名称
     * @param errorCode  验证失败的错误码
     * @param errorMsg  当验证失败时，有可能存在的错误信息
     */
    override fun onRewardVerify(
        isRewardValid: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
        // Only logs the verification result; reward bookkeeping happens in onRewardArrived.
        Logger.e(activity.logTag, "reward onRewardVerify")
    }

    /**
     * 视频广告的奖励信息回调
     * @param isRewardValid  是否验证成功
     * @param rewardType  奖励类型
     * @param extraInfo  额外信息
     */
    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
        Logger.e(
            activity.logTag,
            "reward onRewardArrived : isRewardValid = $isRewardValid , rewardType = $rewardType , extraInfo = $extraInfo"
        )

        // 记录本次获得奖励时间
        if (isRewardValid && !TextUtils.isEmpty(activity.entryTag)) {
            // Keys are built by appending entryTag, e.g. "ad_see_award_ad_time" + "home" gives
            // "ad_see_award_ad_timehome", so each entry point keeps its own time and count.
            val adSeeRewardAdKey = "ad_see_award_ad_time" + activity.entryTag
            val begin = System.currentTimeMillis()
            (if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null))!!.putLong(adSeeRewardAdKey, begin)


            // 观看广告数
            val countKey = "see_award_count" + activity.entryTag
            // TextUtils.isEmpty(null) is true, so the default MMKV instance is always used. A
            // missing count reads as 0, so the first reward stores 1 and a stored 2 becomes 3.
            val awardCount = (if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null))!!.getInt(countKey, 0)
            (if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null))!!.putInt(
                "see_award_count" + activity.entryTag,
                awardCount + 1
            )
        }
    }

    /**
     * 激励视频广告被跳过时的回调
     */
    override fun onSkippedVideo() {
        Logger.e(activity.logTag, "reward onSkippedVideo")
    }
}
