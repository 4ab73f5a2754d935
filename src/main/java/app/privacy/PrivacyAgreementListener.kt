/*
 * Handles both outcomes of the privacy agreement dialog. Agreeing clears PrivacyUtil's shown flag,
 * then initializes the application, registers through WxPaySdkUtil and starts services in that
 * order. Refusing clears the flag and finishes the activity.
 */
package app.privacy

import android.app.Activity
import consent.PrivacyCallback
import com.talberix.airpodsking.ServiceManager
import com.talberix.pay.util.WxPaySdkUtil
import logging.Logger
import startup.ApplicationInitializer

/**
 * 隐私协议弹窗监听器
 * 处理SDK初始化和权限申请
 */
class PrivacyAgreementListener(
    private val activity: Activity,
    private val permissionTool: PermissionTool
) : PrivacyCallback {
    // 同意隐私协议后是否立即申请权限
    private val authorizeBeforeRequestPermission: Boolean = false

    /**
     * 用户同意隐私协议后的回调
     */
    override fun onAgree() {
        Logger.infoWithTag("FuncUtil", "用户同意隐私政策")
        // Clearing the flag lets a later showPrivacyDialog call pass its shown-flag check again.
        PrivacyUtil.privacyDialogShown = false
        
        if (authorizeBeforeRequestPermission) {
            PrivacyUtil.requestPermissions(activity, permissionTool)
        }
        
        // 初始化核心服务
        ApplicationInitializer.init(activity.application)
        WxPaySdkUtil.regToWx(activity.application)
        ServiceManager.startServices()
    }

    /**
     * 用户拒绝隐私协议后的回调
     */
    override fun onRefuse() {
        Logger.warnWithTag("FuncUtil", "用户拒绝了隐私政策")
        // Clearing this before finishing lets showPrivacyDialog show the dialog again on a later
        // launch of the flow.
        PrivacyUtil.privacyDialogShown = false
        activity.finish()
    }
}
