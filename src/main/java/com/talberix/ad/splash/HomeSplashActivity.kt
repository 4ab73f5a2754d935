/*
 * Shows a splash layout and then hands off to the activity set in AppConfig.mainActivityClass.
 * onCreate decides from a stored timestamp whether to skip straight to main, and schedules
 * goToMainActivity after a short delay. onResume also calls goToMainActivity when skipToMain is
 * set, and onStop sets it, so coming back after the activity was stopped jumps to the main screen.
 * When launched with the foreground flag, the activity only finishes instead of starting the main
 * activity.
 */
package com.talberix.ad.splash

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import app.storage.AppContext
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.talberix.ad.R
import com.tencent.mmkv.MMKV
import app.earbuds.AppConfig
import logging.Logger
import me.jessyan.autosize.AutoSize
import com.gyf.immersionbar.ImmersionBar

/**
 * app 开屏页
 */
class HomeSplashActivity : Activity() {

    var splashContainer: FrameLayout? = null
    var splashAd: CSJSplashAd? = null
    var splashAdManager: CSJSplashAd.SplashAdListener? = null

    /**
     * 是否继续原跳转
     */
    private var skipToMain: Boolean = false

    private var splashUnitId: String? = null

    private var launchTime: Long = 0L

    /**
     * 是否从后台切换到前台
     */
    private var fromForeground = false

    companion object {
        /**
         * Threshold compared against the elapsed time since the last stored ad show.
         */
        const val ZERO_FLAG = 0

        /**
         * 开屏页跳转主页前的延迟时长 ms
         */
        private const val SPLASH_DELAY_TIME_PER_FLAG = 50L
    }

    /**
     * Delay of 50 ms before the posted jump to the main activity.
     */
    private val splashDelayMillis: Long = SPLASH_DELAY_TIME_PER_FLAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Logger.i("AdConfigUtil", "isUseNetworkAdConfig: false")
        // 初始化
        skipToMain = false

        Logger.i("AdConfigUtil", "isUseNetworkAdConfig: false")

        val currentTime: Long = System.currentTimeMillis()
        val mmkv: MMKV =
            (if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null))!!
        // The stored time defaults to 0L, so with no saved value the difference equals the current
        // time, showAd is true and skipToMain starts false.
        val showAd: Boolean =
            (currentTime - mmkv.getLong("ad_last_show_time", 0L)) > ZERO_FLAG
        // 判断广告窗口是否弹出
        Logger.i("AdUtil", "shouldShowSplashAd: $showAd")
        skipToMain = !showAd

        // An intent extra marks launches caused by the app returning to the foreground.
        fromForeground =
            intent.getBooleanExtra("key_splash_from_app_enter_foreground", false)
        // 开屏页取消 AutoSize 适配
        AutoSize.cancelAdapt(this)
        ImmersionBar.with(this)
            .statusBarColor(android.R.color.transparent)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .init()
        setContentView(R.layout.activity_splash)
        // A missing target class throws after the layout is set, and the Toast is shown only in
        // debug builds.
        if (AppConfig.mainActivityClass == null) {
            Logger.w("MS_AD_HomeSplashActivity", "未配置开屏广告跳转的Activity")
            if (AppContext.isDebug()) {
                Toast.makeText(this, "未配置开屏广告跳转的Activity", Toast.LENGTH_LONG).show()
            }
            throw RuntimeException("未配置开屏广告跳转的Activity")
        }
        val view = findViewById<ViewGroup>(R.id.llSplash)
        splashContainer = findViewById(R.id.splash_container)
        //判断传入的Activity意图是否为空
        var intent = getIntent()
        // A null intent returns before the delayed jump is posted, so in that case nothing here
        // schedules leaving the splash.
        if (intent == null) {
            return
        }
        //初始化广告id
        splashUnitId = getResources().getString(R.string.splash_unit_id)
        // 延迟跳转主页
        splashContainer!!.postDelayed(Runnable { goToMainActivity() }, splashDelayMillis)
    }

    /**
     * 去主Activity
     */
    fun goToMainActivity() {
        Logger.i("MS_AD_HomeSplashActivity", "goToMainActivity")
        Logger.i("MS_AD_HomeSplashActivity", "isFromAppEnterForeground : $fromForeground")
        // 不是从后台切换到前台时才打开主页
        if (!fromForeground) {
            startActivity(Intent(applicationContext, AppConfig.mainActivityClass))
        }
        // There is no enter animation, and this activity fades out as it finishes.
        overridePendingTransition(0, android.R.anim.fade_out)
        finish()
        Logger.i("MS_AD_HomeSplashActivity", "finish")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only an assigned ad that has a mediation manager gets destroyed.
        if (splashAd != null && splashAd!!.mediationManager != null) {
            splashAd!!.mediationManager.destroy()
        }
        splashContainer!!.removeAllViews()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        // Runs before super.onResume, so a stopped-then-resumed splash leaves at once instead of
        // waiting for the posted runnable.
        if (skipToMain) {
            goToMainActivity()
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Any later onResume will then go straight to goToMainActivity.
        skipToMain = true
    }
}
