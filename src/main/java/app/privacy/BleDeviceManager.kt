/*
 * Shows the permission retry hint as a toast, through the activity given at construction, each
 * time the explanation is cancelled.
 */
package app.privacy

import android.app.Activity
import app.permission.PermissionCallback
import com.talberix.guides.R
import toast.ToastUtils

/** Reminds the user, when the Bluetooth permission request is cancelled, what it is needed for. */
class BleDeviceManager(private val activity: Activity) : PermissionCallback {
    override fun onCancel() {
        ToastUtils.showToast(activity, R.string.common_permission_retry_hint, 0)
    }
}
