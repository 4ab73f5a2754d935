/*
 * Refreshes the fragment's permission tool first, then shows the device switch dialog, so the
 * dialog opens after the refresh call.
 */
package app.home

import com.talberix.airpodsking.ui.fragment.HomeFragment

class PermissionRefreshAction(private val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.permissionTool.refreshPermissions()
        fragment.showDeviceSwitchDialog()
    }
}
