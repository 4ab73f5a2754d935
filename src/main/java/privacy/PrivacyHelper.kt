/*
 * Privacy-consent helpers: reads the stored acceptance flag from MMKV, maps link titles to
 * document types, and opens a document either from its remote URL or from a bundled asset,
 * depending on the network status computed by getNetworkStatus.
 */
package privacy

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.tencent.mmkv.MMKV
import app.storage.AppContext
import common.AppInfo
import document.DocumentType
import logging.Logger
import web.WebNavigator

object PrivacyHelper {
    @JvmField
    val thanksMessage = run {
        AppInfo.appName().toString()
        "感谢您的支持与信任"
    }

    /**
     * 文档标题列表
     */
    @JvmField
    val documentTitles = arrayListOf("《用户协议》", "《隐私政策》", "《隐私政策声明》","《用户使用协议》")
    /**
     * Index-aligned with documentTitles: title 2, 《隐私政策声明》, maps to PRIVACY_STRATEGY.
     */
    @JvmField
    val documentTypes = arrayListOf(
        DocumentType.USER_AGREEMENT,
        DocumentType.PRIVACY_STRATEGY,
        DocumentType.PRIVACY_STRATEGY,
        DocumentType.USER_AGREEMENT
    )

    @JvmStatic
    fun isPrivacyAccepted(): Boolean {
        // TextUtils.isEmpty(null) is true, so the default MMKV instance is the one read.
        val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
        return mmkv!!.getBoolean("user_privacy_state", false)
    }

  /**
     * 打开协议文档
     */
    @JvmStatic
    fun openDocument(remoteUrl: String?, localAsset: String?) {
        val document: String?
        // 网络状态为 1（无法获取网络服务）或 2（未联网）时改用本地文档
        document = if (!remoteUrl.isNullOrEmpty()&&  getNetworkStatus(AppContext.get()).let { it != 1 && it != 2 }) {
             remoteUrl
        } else {
            "file:///android_asset/$localAsset"
        }
        WebNavigator.open(null, document)
    }

    /**
     * 网络状态：1 无法获取网络服务，2 未联网，3 未知移动网络，
     * 4 2G，5 3G，6 4G，7 WiFi
     */
    private fun getNetworkStatus(context: Context): Int {
        // "connectivity" and "phone" are the Context service names for the connectivity and
        // telephony managers.
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
        if (connectivityManager == null) {
            Logger.warn("NetworkUtil", "getNetworkStatus: connectivityManager is null.")
            return 1
        }
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo == null) {
            Logger.debug("NetworkUtil", "getNetworkStatus: no active network.")
            return 2
        }
        if (!activeNetworkInfo.isConnectedOrConnecting) {
            Logger.debug("NetworkUtil", "getNetworkStatus: network state is " + activeNetworkInfo.state)
            return 2
        }
        // 1 为 WiFi
        if (activeNetworkInfo.type == 1) {
            return 7
        }
        val telephonyManager = context.getSystemService("phone") as TelephonyManager? ?: return 3
        // Mobile type codes are bucketed into the 2G, 3G and 4G statuses; for example, networkType
        // 13 yields 6, and any unlisted code yields 3.
        return when (telephonyManager.networkType) {
            1, 2, 4, 7, 11 -> 4
            3, 5, 6, 8, 9, 10, 12, 14, 15 -> 5
            13 -> 6
            else -> 3
        }
    }
}
