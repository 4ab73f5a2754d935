/*
 * Requests the BLE permission set from the fragment's activity and wires in
 * PermissionGrantedAction and PermissionDeniedAction as the result callbacks.
 */
package app.home

import com.talberix.airpodsking.ui.fragment.HomeFragment
import ble.BlePermissions
import app.ui.util.StringResolver

class PermissionRequestAction(private val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        val activity = fragment.activity
        // Nothing happens while the fragment has no activity, and this check keeps requireActivity
        // below from throwing.
        if (activity != null) {
            // The request is given copies of the array, so it never works on the shared
            // BlePermissions array itself.
            val permissions = BlePermissions.permissions.copyOf()
            val grantedAction = PermissionGrantedAction(fragment)
            val deniedAction = PermissionDeniedAction(activity, fragment)
            val requiredActivity = fragment.requireActivity()
            StringResolver.requestPermissions(
                requiredActivity,
                permissions.copyOf(),
                grantedAction,
                deniedAction
            )
        }
    }
}
