/*
 * BleDeviceManager implements this one-method callback by showing a retry toast.
 */
package app.permission

/** Told when the user cancels a permission request's explanation. */
interface PermissionCallback {
    fun onCancel()
}
