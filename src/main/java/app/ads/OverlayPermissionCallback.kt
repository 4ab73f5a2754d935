/*
 * Permission callback bound to an activity. Cancel shows the rejection toast. Confirm opens this
 * app's details page in system settings.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.permission.PermissionCallback
import com.talberix.airpodsking.R
import toast.ToastUtils

class OverlayPermissionCallback(
    private val activity: Activity
) : PermissionCallback {
    override fun onCancel() {
        ToastUtils.show(activity, R.string.permission_rejected_message, 0)
    }

    fun onConfirm() {
        // Started for result with request code 1025, so the activity must match that code in
        // onActivityResult to react when the user returns.
        activity.startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)), 1025)
    }
}
