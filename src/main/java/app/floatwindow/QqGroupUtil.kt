/*
 * Static helpers that read group settings from MMKV, open a QQ group card through a deep link, and
 * send a package's details page to an app market. joinQqGroup ties the first two together: it
 * reads the group key, tries the deep link, and on failure copies the stored group number to the
 * clipboard. openAppMarket resolves a market name to a store package and, if launching there
 * fails, retries once without that restriction.
 */
package app.floatwindow

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.earbuds.AppConfig
import com.tencent.mmkv.MMKV
import app.storage.AppContext
import common.SystemHelper
import logging.Logger
import toast.ToastUtils

/**
 * The QQ group and app-market helpers.
 */
class QqGroupUtil {

    companion object {
        /**
         * 获取QQ群Key
         */
        @JvmStatic
        fun getQqGroupKey(): String {
            val defQQGropKey: String = AppConfig.DEFAULT_QQ_GROUP_KEY
            var str: String? = null
            val mmkv = if (TextUtils.isEmpty(str)) {
                MMKV.defaultMMKV()
            } else {
                MMKV.mmkvWithID(str)
            }
            // Returns the stored key, or the AppConfig default when none is stored; a null result
            // becomes an empty string.
            val qqGroupKey: String = mmkv!!.getString("qq_group_key", defQQGropKey) ?: ""
            Logger.e("QQUtil", "getQQGroupKey: $qqGroupKey")
            return qqGroupKey
        }

        /**
         * 获取QQ群号
         */
        @JvmStatic
        fun getQqGroupNumber(): String {
            val defGroupNumber: String = AppConfig.DEFAULT_QQ_GROUP_NUMBER
            var str: String? = null
            val mmkv = if (TextUtils.isEmpty(str)) {
                MMKV.defaultMMKV()
            } else {
                MMKV.mmkvWithID(str)
            }
            // Same lookup as the key, with its own stored name and default.
            val groupNumber: String = mmkv!!.getString("qq_group_number", defGroupNumber) ?: ""
            Logger.e("QQUtil", "getQQGroupNumber: $groupNumber")
            return groupNumber
        }

        @JvmStatic
        fun joinQqGroup(
            activity: Activity
        ) {
            // openQqGroupCard already shows its own toast on failure, so the user then sees that
            // message followed by the copied-number toast.
            if (!openQqGroupCard(activity, getQqGroupKey())) {
                SystemHelper.copyText(activity, getQqGroupNumber())
                ToastUtils.showWithContext(activity, 0, "QQ群号,复制成功")
            }
        }

        /**
         *
         * @param activity Activity
         * @param key String 群Key
         * @return Boolean
         */
        @JvmStatic
        fun openQqGroupCard(
            activity: Activity, key: String
        ): Boolean {
            val intent: Intent = Intent()
            // The key is inserted into the link's query as given, with no further encoding.
            intent.setData(
                Uri.parse(
                    "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key"
                )
            )
            // Success means only that startActivity did not throw; any exception, such as no app
            // handling the link, yields the toast and false.
            return try {
                activity.startActivity(intent)
                true
            } catch (e: Exception) {
                ToastUtils.showWithContext(AppContext.get(), 0, "未安装QQ应用或者版本不支持")
                false
            }
        }

        /**
         * 跳转应用商店
         * @param packageName String
         * @param marketName String
         * @return Boolean
         */
        @JvmStatic
        fun openAppMarket(packageName: String, marketName: String?): Boolean {
            // An empty package name cannot form a details link, so nothing is launched.
            if (packageName.length == 0) {
                return false
            }
            var targetPackage: String = ""
            // Maps a known market name to that store's package; null or an unrecognized name
            // leaves no target, so the system may pick any app that handles the link.
            when (marketName) {
                "360" -> {
                    targetPackage = "com.qihoo.appstore"
                }

                "91zhushou" -> {
                    targetPackage = "com.dragon.android.pandaspace"
                }

                "anzhi" -> {
                    targetPackage = "com.hiapk.marketpho"
                }

                "baidu" -> {
                    targetPackage = "com.baidu.appsearch"
                }

                "huawei" -> {
                    targetPackage = "com.huawei.appmarket"
                }

                "jinli" -> {
                    targetPackage = "com.gionee.aora.market"
                }

                "kuan" -> {
                    targetPackage = "com.coolapk.market"
                }

                "lenovo" -> {
                    targetPackage = "com.lenovo.leos.appstore"
                }

                "meizu" -> {
                    targetPackage = "com.meizu.mstore"
                }

                "oppo" -> {
                    targetPackage = "com.oppo.market"
                }

                "samsung" -> {
                    targetPackage = "com.sec.android.app.samsungapps"
                }

                "sougou" -> {
                    targetPackage = "com.sogou.androidtool"
                }

                "vivo" -> {
                    targetPackage = "com.bbk.appstore"
                }

                "wandoujia" -> {
                    targetPackage = "com.wandoujia.phoenix2"
                }

                "xiaomi" -> {
                    targetPackage = "com.xiaomi.market"
                }

                "yingyongbao" -> {
                    targetPackage = "com.tencent.android.qqdownloader"
                }

                else -> {
                    targetPackage = ""

                }
            }
            return try {
                val uri: Uri = Uri.parse("market://details?id=$packageName")
                val intent = Intent("android.intent.action.VIEW", uri)
                // Restricting the intent to one store package makes the launch throw if that store
                // is absent, which the catch below handles.
                if (!TextUtils.isEmpty(targetPackage)) {
                    intent.`package` = targetPackage
                }
                intent.addFlags(268435456)
                AppContext.get().startActivity(intent)
                true
            } catch (e: Exception) {
                // Example: a known market whose app is missing throws, so the call repeats with
                // null, giving no target package; if that also throws, targetPackage is empty and
                // false is returned, so at most two launches are tried.
                if (targetPackage.length > 0) {
                    openAppMarket(packageName, null)
                } else {
                    false
                }
            }
        }
    }
}
