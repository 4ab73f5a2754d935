/*
 * Handles the two buttons of the dialog BlePermissionActivity shows after the user denied
 * permissions and asked not to be asked again.
 */
package com.talberix.airpodsking.ui

import callback.DialogActionCallback
import com.hjq.permissions.XXPermissions
import toast.ToastUtils

/**
 * 权限拒绝时的回调
 */
class PermissionRationaleListener(
    private val activity: BlePermissionActivity,
    private val permissions: List<String>,
) : DialogActionCallback {

    /**
     * Shows a toast, then continues to MainActivity.
     */
    override fun onConfirm() {
        ToastUtils.show(
            activity,
            2131821289,
            0,
        )
        activity.enterMainAfterDelay()
    }

    /**
     * Opens the settings screen for the denied permissions; BlePermissionActivity's onResume
     * rechecks them on return.
     */
    override fun onCancel() {
        XXPermissions.startPermissionActivity(activity, permissions)
    }
}
