/*
 * Records the user's consent in MMKV, then starts UMeng statistics, Bugly and the ad SDK, each at
 * most once per process because of the two flags. init must run only after consent, because
 * initBugly reads the stored value back and will not start without it. initialize is the same
 * call, made from any context.
 */
package startup

import android.app.Application
import android.content.Context
import adsdk.MsAdSdk
import app.storage.AppContext
import com.tencent.bugly.Bugly
import com.tencent.bugly.BuglyStrategy
import device.DeviceInfo2
import app.earbuds.AppConfig
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import logging.Logger

/**
 * What runs once the user agreed to the privacy policy: the agreement is kept, then the statistics,
 * crash-report and ad SDKs start.
 */
object ApplicationInitializer {
    /** Whether the statistics and crash-report SDKs were started in this process. */
    @JvmStatic
    var flagA = false

    /** Whether the ad SDK was started in this process. */
    @JvmStatic
    var flagB = false

    @JvmStatic
    fun init(app: Application) {
        // Written first because initBugly reads this same key back.
        MMKV.defaultMMKV()!!.putBoolean("user_privacy_state", true)
        if (!flagA) {
            // The flag is set before the SDK calls, so a failure inside them is not retried by a
            // later init.
            flagA = true
            Logger.info("ApplicationInitializer", "UMeng init, channel ${AppConfig.channel}")
            UMConfigure.init(app, AppConfig.umengAppKey, AppConfig.channel, UMConfigure.DEVICE_TYPE_PHONE, "")
            initBugly()
        }
        if (!flagB) {
            flagB = true
            MsAdSdk.init(app)
        }
    }

    /**
     * Any context will do: its application context is cast to Application.
     */
    @JvmStatic
    fun initialize(context: Context) = init(context.applicationContext as Application)

    /** Starts Bugly's crash reports and upgrade checks, once the user agreed to the privacy policy. */
    @JvmStatic
    fun initBugly() {
        // An empty Bugly id only logs an error; statistics and ads still start.
        if (AppConfig.buglyAppId.isEmpty()) {
            Logger.error("Error : you don't set bugly appid value?")
            return
        }
        // A missing or false consent value stops here, so initBugly called on its own before
        // consent only logs.
        if (MMKV.defaultMMKV()?.getBoolean("user_privacy_state", false) != true) {
            Logger.error("Error : user not agree to use privacy policy?")
            return
        }
        // Crash reports carry the channel from DeviceInfo2, while the UMeng call uses
        // AppConfig.channel.
        val strategy = BuglyStrategy().apply { appChannel = DeviceInfo2.channelName() }
        Logger.info("Bugly channel : ${strategy.appChannel}")
        // AppContext's debug flag sets Bugly's debug mode.
        Bugly.init(AppContext.application(), AppConfig.buglyAppId, AppContext.isDebug(), strategy)
    }
}
