/*
 * Requests runtime permissions through XXPermissions, with a PermissionInterceptor placed in the
 * flow. The optional callback runs only when every requested permission is granted. A partial
 * grant shows a rejection toast. A denial flagged as do-not-ask-again shows a confirm dialog wired
 * to OverlayPermissionCallback, whose confirm button opens the app's settings page. Exceptions
 * thrown synchronously while building or starting the request are logged and swallowed.
 */
package app.ads

import android.app.Activity
import com.talberix.airpodsking.R
import permission.PermissionInterceptor
import logging.Logger
import toast.ToastUtils
import common.DialogHelper
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

internal object PermissionRequester {
    fun requestPermissions(activity: Activity, permissions: Array<String>, callback: (() -> Unit)?) {
        try {
            XXPermissions.with(activity).apply {
                // Duplicates in the input array are requested once.
                permission(*permissions.distinct().toTypedArray())
                interceptor(PermissionInterceptor())
                request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // onGranted can also report a partial grant, so allGranted decides whether
                        // the caller's callback may run.
                        if (!allGranted) {
                            Logger.info("有权限未授权 : $permissions")
                            ToastUtils.show(activity, R.string.permission_rejected_message, 0)
                        } else {
                            Logger.info("权限已授权 : $permissions")
                            callback?.invoke()
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        Logger.warn("权限已被拒绝 : $permissions, doNotAskAgain : $doNotAskAgain")
                        // Without do-not-ask-again the denial is only logged, because the system
                        // can still prompt next time.
                        if (doNotAskAgain) {
                            // This local shadows the callback parameter, so the method references
                            // below point to the dialog handler and not the caller's lambda.
                            val callback = OverlayPermissionCallback(activity)
                            DialogHelper.showConfirmDialog(
                                activity,
                                "开启权限",
                                "是否前往设置页面开启权限？",
                                "取消",
                                "去设置",
                                callback::onCancel,
                                callback::onConfirm
                            )
                        }
                    }
                })
            }
        } catch (e: Exception) {
            Logger.warn("permission check exception : $e")
        }
    }
}
