package startup

import android.app.Application
import android.content.Context
import adsdk.MsAdSdk
import app.config.LazyKt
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
        MMKV.defaultMMKV()!!.putBoolean("user_privacy_state", true)
        if (!flagA) {
            flagA = true
            Logger.info("ApplicationInitializer", "UMeng init, channel ${AppConfig.channel}")
            UMConfigure.init(app, AppConfig.umengAppKey, AppConfig.channel, UMConfigure.DEVICE_TYPE_PHONE, "")
            LazyKt.initBugly()
        }
        if (!flagB) {
            flagB = true
            MsAdSdk.init(app)
        }
    }

    @JvmStatic
    fun initialize(context: Context) = init(context.applicationContext as Application)
}
