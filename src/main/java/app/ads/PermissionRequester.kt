package app.ads

import android.app.Activity
import com.talberix.airpodsking.R
import permission.PermissionInterceptor
import logging.Logger
import toast.ToastUtils
import common.DialogHelper
import z5.b0
import z5.f
import z5.y

internal object PermissionRequester {
    fun requestPermissions(activity: Activity, permissions: Array<String>, callback: (() -> Unit)?) {
        try {
            // Builds the request from scratch each call; any exception thrown while requesting is
            // logged and swallowed, and the callback then never runs.
            b0(activity).apply {
                // Each requested permission is added only once
                for (permission in y.b(permissions)) {
                    // Skips permissions already in the list, so duplicates in the input array are
                    // requested once.
                    if (!y.f(a, permission)) {
                        a.add(permission)
                    }
                }
                c = PermissionInterceptor()
                d = false
                // Results arrive asynchronously through this listener, after requestPermissions
                // has already returned.
                b(object : f {
                    override fun a(permissions: ArrayList<String>?, allGranted: Boolean) {
                        // The callback runs only when every permission was granted; a partial
                        // grant just shows the rejection toast.
                        if (!allGranted) {
                            Logger.info("有权限未授权 : $permissions")
                            ToastUtils.show(activity, R.string.permission_rejected_message, 0)
                        } else {
                            Logger.info("权限已授权 : $permissions")
                            callback?.invoke()
                        }
                    }

                    override fun b(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        Logger.warn("权限已被拒绝 : $permissions, doNotAskAgain : $doNotAskAgain")
                        // Only a permanent denial offers the settings dialog, since the system
                        // prompt can no longer be shown; a plain denial stays silent.
                        if (doNotAskAgain) {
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
