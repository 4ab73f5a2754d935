package belrivex

import android.bluetooth.BluetoothAdapter
import app.di.AppComponent
import device.ConnectedDevice
import com.talberix.airpodsking.MyApplication
import com.talberix.airpodsking.widget.BtDeviceBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import peltavo.DeviceItem
import peltavo.switchDevice

/**
 * Positive action of the device choice dialog. It closes the dialog before reading the entry at
 * position from deviceList, then switches to that headset with the app's manual switch.
 */
class DeviceSelectDialogAction(val sheet: BtDeviceBottomSheet, val position: Int) : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
        val device = this.sheet.deviceList[position] as ConnectedDevice
        val component = MyApplication.instance.generatedComponent() as AppComponent
        val btDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.address)
        val item = DeviceItem(btDevice.address, device.name.orEmpty(), "", null, null, true, btDevice)
        CoroutineScope(Dispatchers.Main).launch {
            switchDevice(item, component.connectionStateManager.get(), component.connectionEventSource.get())
        }
    }
}
