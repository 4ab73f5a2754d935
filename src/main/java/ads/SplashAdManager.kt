/*
 * Decides whether to show a splash ad when the app comes back to the foreground, and runs the
 * app's startup setup once privacy has been accepted. initSplashAds starts ApplicationInitializer
 * only after consent. foregroundListener holds the two AppLifecycle callbacks, and they share one
 * MMKV key. Going to the background stores the current time under that key. Coming back to the
 * foreground measures the time since then against AppConfig's threshold, and launches
 * HomeSplashActivity from the top activity unless that activity is already the splash page.
 */
package ads

import android.content.Intent
import android.text.TextUtils
import app.earbuds.AppConfig
import app.storage.AppContext
import com.talberix.ad.splash.HomeSplashActivity
import com.tencent.mmkv.MMKV
import startup.ApplicationInitializer
import lifecycle.AppLifecycle
import privacy.PrivacyHelper
import logging.Logger

/**
 * 开屏广告的初始化与前后台切入逻辑。
 */
object SplashAdManager {

    fun initSplashAds() {
        // Without privacy consent nothing is initialized. With consent, both flags are cleared
        // first, so initialize always sees them as false.
        if (PrivacyHelper.isPrivacyAccepted()) {
            ApplicationInitializer.flagA = false
            ApplicationInitializer.flagB = false
            ApplicationInitializer.initialize(AppContext.getAppContext())
        }
    }

    // 监听App前后台切换时间，判断是否应该展示开屏广告，切入App时展示广告
    val foregroundListener: AppLifecycle.Callback = object : AppLifecycle.Callback {
        override fun onEnterForeground() {
            Logger.log("AdConfigUtil", "isUseNetworkAdConfig: false")

            var isTopActivityHomeSplashActivity = false
            // 最上层已是开屏页时不再展示开屏广告
            val topActivity = AppLifecycle.instance.getTopActivity()
            // The class is compared exactly, so a subclass of HomeSplashActivity does not count as
            // the splash page.
            if (topActivity != null && topActivity.javaClass == HomeSplashActivity::class.java) {
                isTopActivityHomeSplashActivity = true
            }
            val shouldShow = if (isTopActivityHomeSplashActivity) {
                Logger.log("AdUtil", "topActivity is HomeSplashActivity, not show splash ad")
                false
            } else {
                val now = System.currentTimeMillis()
                // The id is null, so the default MMKV instance is used here, the same one
                // onEnterBackground writes to.
                val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
                // If no background time was ever stored, the default of 0 makes the duration equal
                // to now, which passes the threshold. Example: the app left at 10_000 ms and
                // returned at 45_000 ms gives 35_000, which shows the ad if the threshold is
                // 30_000.
                val duration = now - mmkv!!.getLong("ad_app_enter_background_time", 0L)
                // The comparison is strict, so a duration exactly equal to the threshold shows no
                // ad.
                val show = duration > AppConfig.getBackgroundThreshold()
                Logger.log("AdUtil", "shouldShowSplashAdWhenBackForeground: $show")
                show
            }

            Logger.logInfo("MsAdSdk", "onEnterForeground show ad : $shouldShow")
            if (shouldShow) {
                val activity = AppLifecycle.instance.getTopActivity()
                // The top activity is read again just before launching, so a splash page that came
                // on top in the meantime is not launched twice.
                val topActivityWhenShowSplashAd = AppLifecycle.instance.getTopActivity()
                if (topActivityWhenShowSplashAd != null && topActivityWhenShowSplashAd.javaClass == HomeSplashActivity::class.java) {
                    Logger.log("AdUtil", "topActivity is HomeSplashActivity, not start splash ad activity")
                } else {
                    Logger.log("AdUtil", "showSplashAdActivity by topActivity: $activity")
                    // 直接使用现有的 Activity 启动开屏广告
                    activity?.let {
                        val intent = Intent(it, HomeSplashActivity::class.java)
                        // The extra marks this launch as a return from the background.
                        intent.putExtra("key_splash_from_app_enter_foreground", true)
                        it.startActivity(intent)
                    }
                }
            }
        }

        override fun onEnterBackground() {
            Logger.logInfo("MsAdSdk", "onEnterBackground")
            // App进入后台记录时间
            val now = System.currentTimeMillis()
            val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
            // Each trip to the background overwrites the time, so only the latest one counts.
            mmkv!!.putLong("ad_app_enter_background_time", now)
        }
    }

}
