/*
 * Holds process-wide mutable settings in one object. Ids and keys are set once at start, while the
 * donation amounts are read live from the default MMKV store on every access.
 */
package app.earbuds

import android.app.Activity
import com.tencent.mmkv.MMKV

/** The app's keys and settings that its modules read, filled by AppConfigInitializer at start. */
object AppConfig {
    const val DEFAULT_QQ_GROUP_NUMBER = ""
    const val DEFAULT_QQ_GROUP_KEY = ""

    /** The distribution channel, which is also the app market's name. */
    var channel = ""

    /** Identifies the app to its server. */
    var appKey = ""
    var umengAppKey = ""
    var buglyAppId = ""
    var wxAppId = ""
    var qqGroupNumber = DEFAULT_QQ_GROUP_NUMBER

    /** Where the splash screen goes on; HomeSplashActivity refuses to run without it. */
    var mainActivityClass: Class<out Activity>? = null

    /** The donation amounts, as the remote config last gave them. */
    val donateMoney1: String get() = donateMoney(1, "5")
    val donateMoney2: String get() = donateMoney(2, "10")
    val donateMoney3: String get() = donateMoney(3, "20")
    val donateMoney4: String get() = donateMoney(4, "50")

    /**
     * Reads the key app_donate_money followed by the index, e.g. app_donate_money2, and returns
     * the given default such as "10" when the key is absent. The !! throws if defaultMMKV returns
     * null.
     */
    private fun donateMoney(index: Int, default: String) =
        MMKV.defaultMMKV()!!.getString("app_donate_money$index", default) ?: default

    /** How long the app must stay in the background before a return shows the splash ad. */
    fun getBackgroundThreshold(): Long = 5000L
}
