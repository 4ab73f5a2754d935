/*
 * Gathers unrelated static helpers behind one companion object: payment trade-token parsing and
 * storage, choosing a system settings screen for a permission request, crash-reporter start-up,
 * flow and channel exception plumbing, reflective creation of view models and view bindings, lazy
 * factories and an unsigned long conversion. The helpers share no state except the public callback
 * field. Several of them fall back to the app-details settings screen whenever a more specific
 * intent cannot be resolved. The class itself only contributes a `create` override that hands out
 * a fresh mutable map.
 */
package app.config

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import collector.ThrowingCollector
import com.talberix.upgrade.init.BuglyConfigCallback
import com.tencent.mmkv.MMKV
import app.util.AppUtils
import device.DeviceInfo2
import app.earbuds.AppConfig
import host.HostActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.UndeliveredElementException
import logging.Logger
import pay.PayResult
import app.permission.PermissionChecker2
import app.permission.PermissionList
import permission.SdkVersions
import prefs.PayPreferences
import report.ErrorReporter
import session.SessionState
import app.storage.AppContext
import app.core.support.CoroutineLaunchers
import util.CrashReportStrategy
import app.core.util.ToastUtils
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class LazyKt : SessionState {

    companion object {
        /**
         * Exposed to Java callers as a plain static field; it starts out null.
         */
        @JvmField
        var buglyConfigCallback: BuglyConfigCallback? = null

        @JvmStatic
        fun saveTradeToken(context: Context, payResult: PayResult, str: String) {
            try {
                val parseTradeToken = parseTradeToken(str)
                CoroutineLaunchers.formatTag(
                    "mspl",
                    "trade token: ${if (TextUtils.isEmpty(parseTradeToken)) parseTradeToken else "<redacted>"}"
                )
                // An empty or null token is not written, so a previously stored token is left in
                // place.
                if (!TextUtils.isEmpty(parseTradeToken)) {
                    PayPreferences.putString(
                        context,
                        payResult,
                        "pref_trade_token",
                        parseTradeToken
                    )
                }
            } catch (th2: Throwable) {
                ErrorReporter.recordError(payResult, "biz", "SaveTradeTokenError", th2)
                CoroutineLaunchers.logStackTrace(th2)
            }
        }

        @JvmStatic
        fun getPermissionSettingsIntent(
            context: Context,
            arrayList: ArrayList<String>?
        ): Intent {
            // Only special permissions get a dedicated settings screen
            if (arrayList == null || arrayList.isEmpty() || !arrayList.any { PermissionChecker2.isSpecialPermission(it) }) {
                return getAppDetailsIntent(context)
            }
            // On Android 11 and later, exactly these three storage permissions together are
            // treated as a request for all-files access. Any other multi-permission list falls
            // through to the app-details screen at the end.
            if (SdkVersions.isAndroid11() && arrayList.size == 3 && arrayList.contains("android.permission.MANAGE_EXTERNAL_STORAGE") && arrayList.contains(
                    "android.permission.READ_EXTERNAL_STORAGE"
                ) && arrayList.contains("android.permission.WRITE_EXTERNAL_STORAGE")
            ) {
                return getAllFilesAccessIntent(context)
            }
            // Dedicated screens are chosen only for a single-permission list. Actions gated on a
            // version (Android 8 for unknown sources and notifications, Android 12 for exact
            // alarms) yield null on older devices, which also leads to the app-details fallback.
            if (arrayList.size == 1) {
                val str = arrayList[0]
                if ("android.permission.MANAGE_EXTERNAL_STORAGE" == str) {
                    return getAllFilesAccessIntent(context)
                }
                if ("android.permission.REQUEST_INSTALL_PACKAGES" == str) {
                    val intent = if (SdkVersions.isAndroid8()) {
                        Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES").apply {
                            data = getPackageUri(context)
                        }
                    } else null
                    return if (intent == null || !PermissionList.isIntentAvailable(context, intent)) getAppDetailsIntent(
                        context
                    ) else intent
                }
                if ("android.permission.SYSTEM_ALERT_WINDOW" == str) {
                    val intent2 = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION").apply {
                        data = getPackageUri(context)
                    }
                    return if (!PermissionList.isIntentAvailable(context, intent2)) getAppDetailsIntent(
                        context
                    ) else intent2
                }
                if ("android.permission.WRITE_SETTINGS" == str) {
                    val intent3 = Intent("android.settings.action.MANAGE_WRITE_SETTINGS").apply {
                        data = getPackageUri(context)
                    }
                    return if (!PermissionList.isIntentAvailable(context, intent3)) getAppDetailsIntent(
                        context
                    ) else intent3
                }
                if ("android.permission.NOTIFICATION_SERVICE" == str) {
                    val intent4 = if (SdkVersions.isAndroid8()) {
                        // This screen identifies the app through the package-name extra rather
                        // than a package URI.
                        Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
                            putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                        }
                    } else null
                    return if (intent4 == null || !PermissionList.isIntentAvailable(context, intent4)) getAppDetailsIntent(
                        context
                    ) else intent4
                }
                if ("android.permission.PACKAGE_USAGE_STATS" == str) {
                    val intent5 = Intent("android.settings.USAGE_ACCESS_SETTINGS").apply {
                        // The package URI is attached only from Android 10; earlier, the generic
                        // usage-access list is opened.
                        if (SdkVersions.isAndroid10()) {
                            data = getPackageUri(context)
                        }
                    }
                    return if (!PermissionList.isIntentAvailable(context, intent5)) getAppDetailsIntent(
                        context
                    ) else intent5
                }
                if ("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE" == str) {
                    val intent6 = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                    return if (!PermissionList.isIntentAvailable(context, intent6)) getAppDetailsIntent(
                        context
                    ) else intent6
                }
                if ("android.permission.SCHEDULE_EXACT_ALARM" == str) {
                    val intent7 = if (SdkVersions.isAndroid12()) {
                        Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM").apply {
                            data = getPackageUri(context)
                        }
                    } else null
                    return if (intent7 == null || !PermissionList.isIntentAvailable(context, intent7)) getAppDetailsIntent(
                        context
                    ) else intent7
                }
                if ("android.permission.ACCESS_NOTIFICATION_POLICY" == str) {
                    val intent8 = Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS")
                    return if (!PermissionList.isIntentAvailable(context, intent8)) getAppDetailsIntent(
                        context
                    ) else intent8
                }
                if ("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS" == str) {
                    val intent9 = Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS").apply {
                        data = getPackageUri(context)
                    }
                    return if (!PermissionList.isIntentAvailable(context, intent9)) getAppDetailsIntent(
                        context
                    ) else intent9
                }
            }
            return getAppDetailsIntent(context)
        }

        @JvmStatic
        fun initBugly() {
            if (AppConfig.buglyAppId.isEmpty()) {
                Logger.error("Error : you don't set bugly appid value?")
                return
            }
            val mMKVWithID = if (TextUtils.isEmpty(null)) {
                MMKV.defaultMMKV()
            } else {
                MMKV.mmkvWithID(null)
            }
            if (!mMKVWithID.getBoolean("user_privacy_state", false)) {
                Logger.error("Error : user not agree to use privacy policy?")
                return
            }
            val bVar = CrashReportStrategy()
            val androidVersionName = DeviceInfo2.channelName()
            // The channel is written while holding the strategy's monitor before the strategy is
            // handed to the reporter.
            synchronized(bVar) { bVar.channel = androidVersionName }

            Logger.info("Bugly channel : ${bVar.currentChannel()}")
            Logger.debug("Init Bugly : ${AppConfig.buglyAppId}")
            ToastUtils.initCrashReport(
                AppContext.application(),
                AppConfig.buglyAppId,
                AppContext.isDebug(),
                bVar
            )
        }

        @JvmStatic
        fun parseTradeToken(str: String?): String? {
            var str2: String? = null
            if (TextUtils.isEmpty(str)) {
                return null
            }
            for (split in str!!.split(";".toRegex()).dropLastWhile { it.isEmpty() }) {
                if (split.startsWith("result={") && split.endsWith("}")) {
                    for (str5 in split.substring(8, split.length - 1).split("&".toRegex()).dropLastWhile { it.isEmpty() }) {
                        // An unquoted `trade_token=abc` keeps everything after the 12-character
                        // prefix. A value that opens with a quote but has no closing one also
                        // takes this path, so its leading quote is kept.
                        str2 = if (str5.startsWith("trade_token=\"") && str5.endsWith("\"")) {
                            str5.substring(13, str5.length - 1)
                        } else if (!str5.startsWith("trade_token=")) {
                            continue
                        } else {
                            str5.substring(12)
                        }
                        // Only the first token in a result block is used. A later result block
                        // that has a token overwrites it, while one without a token leaves it
                        // unchanged.
                        break
                    }
                }
            }
            return str2
        }

        // Emits the value, then aborts the collection
        @JvmStatic
        suspend fun <T> emitCollected(collector: FlowCollector<T>, value: T) {
            // This never returns normally, so collection code calling it must catch
            // `ThrowingCollector` to tell this deliberate stop from a real failure. The exception
            // is built from this collector.
            collector.emit(value)
            throw ThrowingCollector(collector)
        }

        @JvmStatic
        fun <T> callUndeliveredHandler(
            onUndeliveredElement: (T) -> Unit,
            value: T,
            undeliveredElementException: UndeliveredElementException?
        ): UndeliveredElementException? {
            return try {
                onUndeliveredElement(value)
                undeliveredElementException
            } catch (ex: Throwable) {
                // A new wrapper is created when none exists yet, or when the existing one already
                // wraps this same throwable. Otherwise the new failure is attached as suppressed.
                if (undeliveredElementException == null || undeliveredElementException.cause === ex) {
                    UndeliveredElementException("Exception in undelivered element handler for $value", ex)
                } else {
                    AppUtils.addSuppressedException(undeliveredElementException, ex)
                    undeliveredElementException
                }
            }
        }

        @JvmStatic
        fun <VM : ViewModel> FragmentActivity.createViewModel(): VM {
            val parameterizedType = this.javaClass.genericSuperclass
            val actualTypeArguments = (parameterizedType as ParameterizedType).actualTypeArguments
            val typeClasses = ArrayList<Type>()
            for (type in actualTypeArguments) {
                if (type is Class<*>) {
                    typeClasses.add(type)
                }
            }
            return ViewModelProvider(this).get(typeClasses[0] as Class<VM>)
        }

        @JvmStatic
        fun getAppDetailsIntent(context: Context): Intent {
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.data = getPackageUri(context)
            return intent
        }

        @JvmStatic
        fun getPackageUri(context: Context): Uri {
            return Uri.parse("package:" + context.packageName)
        }

        @JvmStatic
        fun getAllFilesAccessIntent(context: Context): Intent {
            val intent = if (SdkVersions.isAndroid11()) {
                Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION").apply {
                    data = getPackageUri(context)
                }
            } else null
            return if (intent == null || !PermissionList.isIntentAvailable(context, intent)) getAppDetailsIntent(
                context
            ) else intent
        }

        // The binding class is the second class type argument of the superclass
        @JvmStatic
        fun <VB : ViewBinding> HostActivity.createViewBinding(inflater: LayoutInflater): VB {
            val parameterizedType = this.javaClass.genericSuperclass
            val actualTypeArguments = (parameterizedType as ParameterizedType).actualTypeArguments
            val typeClasses = ArrayList<Type>()
            for (type in actualTypeArguments) {
                if (type is Class<*>) {
                    typeClasses.add(type)
                }
            }
            return (typeClasses[1] as Class<*>).getDeclaredMethod(
                "inflate", *arrayOf<Class<*>>(LayoutInflater::class.java)
            ).invoke(null, *arrayOf<Any>(inflater)) as VB
        }

        @JvmStatic
        fun <T> createLazy(
            initializer: () -> T
        ): Lazy<T> {
            // No synchronization is used, so the initializer may run more than once when the value
            // is first read from several threads.
            return lazy(LazyThreadSafetyMode.NONE, initializer)
        }

        @JvmStatic
        fun <T> createUnsafeLazy(
            initializer: () -> T
        ): Lazy<T> {
            // Uses Kotlin's default synchronized mode, so the initializer runs at most once across
            // threads.
            return lazy(initializer)
        }

        // Reads the value as unsigned and converts it to a double
        @JvmStatic
        fun toUnitDouble(value: Long): Double {
            // The top 53 bits are shifted down and scaled by 2048, and the low 11 bits are added
            // back, which avoids the sign bit. For example, -1 gives (2^53 - 1) * 2048 + 2047 =
            // 2^64 - 1, which rounds to about 1.8446744073709552E19.
            return (value ushr 11).toDouble() * 2048 + (value and 2047).toDouble()
        }
    }

    override fun create(): Any {
        // Each call returns a new, empty mutable map, so no instances are shared between callers.
        return mutableMapOf<Any?, Any?>()
    }
}
