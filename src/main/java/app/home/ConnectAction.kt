/*
 * Click handler that logs the home_connect analytics event, then opens the fragment's Bluetooth
 * device bottom sheet, passing null.
 */
package app.home

import com.talberix.airpodsking.ui.fragment.HomeFragment
import com.umeng.analytics.MobclickAgent
import app.storage.AppContext

class ConnectAction(private val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        MobclickAgent.onEvent(AppContext.getContext(), "home_connect")
        fragment.showBluetoothDevicesBottomSheet(null)
    }
}
