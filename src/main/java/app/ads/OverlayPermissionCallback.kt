package app.ads

import android.app.Activity
import app.config.PermissionSettings
import app.permission.PermissionDialogCallback
import com.talberix.airpodsking.R
import toast.ToastUtils

class OverlayPermissionCallback(
    private val activity: Activity
) : PermissionDialogCallback {
    override fun onCancel() {
        ToastUtils.show(activity, R.string.permission_rejected_message, 0)
    }

    override fun onConfirm() {
        // Request code 1025 must match the check in the activity's onActivityResult for the return
        // from settings.
        activity.startActivityForResult(PermissionSettings.getSettingsIntent(activity, null), 1025)
    }
}
