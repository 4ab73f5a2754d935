/*
 * Hands the given device to the sheet's action handler as disconnected.
 */
package belrivex

import android.bluetooth.BluetoothDevice

class DeviceConnectLambda(private val sheet: NewDeviceBottomSheet) : Function1<BluetoothDevice, Unit> {
    override fun invoke(device: BluetoothDevice) {
        sheet.actionHandler.onDeviceDisconnected(device)
    }
}
