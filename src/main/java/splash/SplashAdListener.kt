/*
 * Handles splash ad load and render callbacks for HomeSplashActivity. A load or render failure
 * logs the error and moves on to the main screen. A successful render stores the ad on the
 * activity and hands the ad's later events to the activity's splashAdManager. It then shows the
 * ad's view in the splash container and records the show time in MMKV.
 */
package splash

import android.text.TextUtils
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.talberix.ad.splash.HomeSplashActivity
import com.tencent.mmkv.MMKV
import logging.Logger

class SplashAdListener(
  private val activity: HomeSplashActivity,
) : TTAdNative.CSJSplashAdListener {
  override fun onSplashLoadFail(err: CSJAdError) {
    Logger.log("MS_AD_HomeSplashActivity", "splash load fail, errCode: ${err.code}, errMsg: ${err.msg}")
    activity.goToMainActivity()
  }
  override fun onSplashRenderFail(ad: CSJSplashAd, err: CSJAdError) {
    Logger.log("MS_AD_HomeSplashActivity", "splash render fail, errCode: ${err.code}, errMsg: ${err.msg}")
    activity.goToMainActivity()
  }
  override fun onSplashRenderSuccess(ad: CSJSplashAd) {
    Logger.log("MS_AD_HomeSplashActivity", "splash render success")
    activity.splashAd = ad
    ad.setSplashAdListener(activity.splashAdManager)
    // A view that still has a parent cannot be added to another ViewGroup, so it is detached
    // first.
    val splashView = ad.splashView?.also {
      (it.parent as? ViewGroup)?.removeView(it) // 先从原父容器中移除 splashView
    }
    activity.splashContainer!!.removeAllViews()
    activity.splashContainer!!.addView(splashView)
    // 记录开屏广告展示的时间戳
    val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
    mmkv!!.putLong("ad_last_show_time", System.currentTimeMillis())
  }
  /**
   * Loading alone only logs; the ad is shown once rendering succeeds.
   */
  override fun onSplashLoadSuccess(ad: CSJSplashAd) {
    Logger.log("MS_AD_HomeSplashActivity", "splash load success : $ad")
  }
}
