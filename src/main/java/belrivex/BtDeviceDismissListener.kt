/*
 * When the dialog is dismissed, removes the sheet's btStateObserver from the DeviceStateEvent bus,
 * so the closed sheet stops receiving device state updates.
 */
package belrivex

import android.content.DialogInterface
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talberix.airpodsking.widget.BtDeviceBottomSheet
import app.sysalia.event.DeviceStateEvent

class BtDeviceDismissListener(val sheet: BtDeviceBottomSheet) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        LiveEventBus.get(DeviceStateEvent::class.java).removeObserver(sheet.btStateObserver)
    }
}
