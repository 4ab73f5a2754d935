/*
 * Drives the privacy consent dialog and the Bluetooth permission flow, and checks the device
 * manufacturer. showPrivacyDialog reads a stored consent flag and the shared privacyDialogShown
 * flag, then shows a dialog whose body is privacyPolicyText with link spans, routing agree and
 * refuse to a PrivacyAgreementListener. requestPermissions reports success at once when every
 * permission in BlePermissions is granted; otherwise it shows an explanation dialog whose confirm
 * button starts a PermissionRequest carrying the result and denial handlers.
 */
package app.privacy

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import app.permission.PermissionTipCallback
import app.permission.RequestPermissionConfig
import app.storage.AppContext
import common.AppInfo
import common.DialogHelper
import base.PrivacyLinkSpan
import ble.BlePermissions
import com.talberix.common.R as CommonR
import com.talberix.guides.R
import com.tencent.mmkv.MMKV
import device.DeviceInfo2
import document.DocumentType
import logging.Logger
import privacy.NoAgreeDialogListener
import privacy.PolicyLinkSpan
import privacy.PrivacyHelper
import request.PermissionRequest
import toast.ToastUtils
import java.util.Locale

/**
 * 隐私与权限工具类
 * 处理隐私政策弹窗、权限申请流程、Huawei设备检测等与隐私/权限相关的功能。
 */
object PrivacyUtil {
    /**
     * 申请权限流程封装
     * 权限已全部授予时直接回调结果，否则先弹出权限申请说明弹窗。
     */
    fun requestPermissions(activity: Activity, permissionTool: PermissionTool) {
        // Both callbacks are no-op objects, so the visible effects of the handlers are logging,
        // refreshing permissionTool and showing toasts or dialogs.
        val successCallback: () -> Unit = SuccessCallback()
        val denyCallback: () -> Unit = DenyCallback()

        // copyOf gives a new array, so the request gets an array separate from
        // BlePermissions.permissions.
        val requestedPermissions = BlePermissions.permissions.copyOf()
        // Receives the permission list and whether all were granted; on success permissionTool is
        // refreshed before the success callback, otherwise a retry toast precedes the deny
        // callback. It is also called directly when everything is already granted.
        val resultHandler: (List<String>, Boolean) -> Unit = { permissions: List<String>, allGranted: Boolean ->
            if (allGranted) {
                Logger.info("所有权限已授权 : $permissions")
                permissionTool.refreshPermissions()
                successCallback()
            } else {
                Logger.info("有权限未授权 : $permissions")
                ToastUtils.showToast(activity, com.talberix.guides.R.string.common_permission_retry_hint, 0)
                denyCallback()
            }
        }
        // When neverAsk is true, a dialog offers going to settings, and PermissionSettingsAction
        // is invoked with false on cancel and true on confirm; when it is false, only the retry
        // toast and deny callback run.
        val deniedHandler: (List<String>, Boolean) -> Unit = { deniedPermissions: List<String>, neverAsk: Boolean ->
            Logger.warn("权限已被拒绝 : $deniedPermissions, isNever : $neverAsk")
            if (neverAsk) {
                val settingsAction = PermissionSettingsAction(activity, denyCallback)
                DialogHelper.showDialog(
                    activity,
                    "开启权限",
                    "您已拒绝了部分权限，导致功能无法使用，是否前往设置页面开启权限？",
                    "取消",
                    "去设置",
                    { settingsAction(false) },
                    { settingsAction(true) }
                )
            } else {
                ToastUtils.showToast(activity, com.talberix.guides.R.string.common_permission_retry_hint, 0)
                denyCallback()
            }
        }
        // The title, message and button texts feed the explanation dialog, and the force-request
        // fields feed the PermissionTipCallback used on cancel.
        val rpFeatureConfig = RequestPermissionConfig(activity).apply {
            this.title = "权限申请提示"
            this.message = activity.getString(com.talberix.guides.R.string.common_permission_app_msg, activity.getString(R.string.full_app_name))
            this.okButtonText = "确定"
            this.cancelButtonText = "取消"
            this.onRequestPermissionDialogCallback = BleDeviceManager(activity)
            this.forceRequest = true
            this.forceRequestTipTitle = "温馨提示"
            this.forceRequestTipContent = activity.getString(com.talberix.guides.R.string.common_permission_tip_msg, activity.getString(R.string.full_app_name))
            this.negativeButtonTitle = "仍不同意"
            this.positiveButtonTitle = "我再想想"
        }

        val application = AppContext.application()
        val permissionList = ArrayList<String>()
        permissionList.addAll(requestedPermissions)
        // If every requested permission is already granted, no dialog is shown and resultHandler
        // runs with true.
        if (XXPermissions.isGranted(application, permissionList)) {
            resultHandler(requestedPermissions.toList(), true)
        } else {
            // One request object is shared by both paths, so cancelling through the tip callback
            // and confirming both act on the same request.
            val request = PermissionRequest(activity, requestedPermissions, resultHandler, deniedHandler, rpFeatureConfig)
            // 取消时交给提示回调处理（可能再次提示），确定时发起系统权限申请
            DialogHelper.showDialog(
                rpFeatureConfig.context,
                rpFeatureConfig.title,
                rpFeatureConfig.message,
                rpFeatureConfig.cancelButtonText,
                rpFeatureConfig.okButtonText,
                PermissionTipCallback(
                    rpFeatureConfig.forceRequest,
                    rpFeatureConfig.forceRequestTipTitle,
                    rpFeatureConfig.forceRequestTipContent,
                    rpFeatureConfig.negativeButtonTitle,
                    rpFeatureConfig.positiveButtonTitle,
                    request
                ),
                QMUIDialogAction.ActionListener { dialog, _ ->
                    dialog.dismiss()
                    // The explanation dialog is dismissed before the system request starts.
                    request.start()
                }
            )
        }
    }


    /**
     * 隐私协议弹窗显示
     * 用户尚未同意且弹窗未在显示时才弹出。
     */
    fun showPrivacyDialog(activity: Activity, permissionTool: PermissionTool) {
        val mmapId: String? = null
        // Consent is read from MMKV under the key user_privacy_state, defaulting to false when
        // absent.
        val kv: MMKV? = if (TextUtils.isEmpty(mmapId)) MMKV.defaultMMKV() else MMKV.mmkvWithID(mmapId)
        // The dialog shows only when both checks pass: a stored true skips it, and a stored false
        // with the flag already set skips it too, preventing a second dialog.
        if (!kv!!.getBoolean("user_privacy_state", false) && !privacyDialogShown) {
            Logger.infoWithTag("FuncUtil", "显示隐私政策弹窗")
            // Set before showing; PrivacyAgreementListener clears it on agree or refuse.
            privacyDialogShown = true
            val listener = PrivacyAgreementListener(activity, permissionTool)
            DialogHelper.showDialog(
                activity,
                PrivacyHelper.thanksMessage,
                getPrivacyMatchPolicy(),
                "不同意",
                "同意并继续",
                NoAgreeDialogListener(
                    "   若您不同意App的《隐私政策》和《用户协议》将无法使用我们的产品和服务，并会退出App。",
                    listener
                ),
                QMUIDialogAction.ActionListener { dialog, _ ->
                    dialog.dismiss()
                    // Confirming dismisses the dialog and then runs the same agree path the
                    // listener exposes.
                    listener.onAgree()
                }
            )
        }
    }

    /**
     * This text is built once when the object initializes, with AppInfo.appName() interpolated,
     * and getPrivacyMatchPolicy searches it for the document titles.
     */
    val privacyPolicyText = """　　请您仔细阅读并充分理解《用户协议》及《隐私政策》。
1. 为了更好地向您提供记录，我们将会根据您的授权向您收集和使用您的部分信息。
2. App可能会申请开启存储权限，用于储存数据和记录数据，降低您的流量消耗。
3. 我们可能会收集手机号/设备信息，用于识别手机设备、运营商网络，保证账号安全。
4. 我们可能会收集您的设备IMEI、IMSI、设备 MAC 地址、OAID、AndriodID、IP以及软件安装列表软件安装列表等信息用于数据统计功能。
5. 上述敏感权限均不会默认或强制启用、收集信息。
6. 如果您未满14周岁，请务必征得您监护人的明示同意；点击同意并继续使用《${AppInfo.appName()}》App的，视为监护人已明示同意。
 　更多内容详见《隐私政策声明》和《用户使用协议》，请您认真阅读并充分理解，我们会不断完善技术和安全管理，保护您的个人信息。"""

    /**
     * 获取隐私政策分段链接样式
     */
    private fun getPrivacyMatchPolicy(): CharSequence {
        // Titles and types are read as parallel lists, with the type at index i belonging to the
        // title at index i.
        val matches: MutableList<String>? = PrivacyHelper.documentTitles
        val highlightStringTypeList: ArrayList<DocumentType>? = PrivacyHelper.documentTypes
        val content: String = privacyPolicyText
        val lastLabelContent = SpannableString(content)
        if (matches != null) {
            for (i in matches.indices) {
                val linkText = matches[i]
                val type = highlightStringTypeList!![i]
                val privacyLinkSpan: PolicyLinkSpan = PolicyLinkSpan(
                    type,
                    "https://policy.example/privacy",
                    "privacy.html",
                    "https://policy.example/protocol",
                    "protocol.html"
                )
                val linkSpan = PrivacyLinkSpan(
                    privacyLinkSpan,
                    CommonR.color.span_select_text_color,
                    true
                )
                // indexOf finds only the first occurrence, so a title appearing twice is linked
                // once; for a start of 10 and a title of 6 characters, the span covers 10 to 16.
                val start = lastLabelContent.toString().indexOf(linkText)
                val end = start + linkText.length
                lastLabelContent.setSpan(linkSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        return lastLabelContent
    }

    /**
     * 判断是否为华为设备。
     * @return 是否为华为设备
     */
    fun isHuaweiDevice(): Boolean {
        // Lowercasing with Locale.ROOT keeps the comparison independent of the device's language
        // settings.
        return DeviceInfo2.manufacturer().lowercase(Locale.ROOT) == "huawei"
    }

    // 隐私弹窗显示状态标记
    var privacyDialogShown = false
}
