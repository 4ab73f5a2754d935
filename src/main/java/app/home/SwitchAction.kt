/*
 * Logs the home_switch analytics event, then opens the same Bluetooth device bottom sheet as
 * ConnectAction, also passing null.
 */
package app.home

import com.talberix.airpodsking.ui.fragment.HomeFragment
import com.umeng.analytics.MobclickAgent
import app.storage.AppContext

class SwitchAction(private val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        MobclickAgent.onEvent(AppContext.getContext(), "home_switch")
        fragment.showBluetoothDevicesBottomSheet(null)
    }
}
