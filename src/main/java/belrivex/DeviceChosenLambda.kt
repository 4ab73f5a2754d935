/*
 * Opens the sheet's model selection for whichever Bluetooth device it is invoked with.
 */
package belrivex

import android.bluetooth.BluetoothDevice

/**
 * 选择设备
 */
class DeviceChosenLambda(private val sheet: NewDeviceBottomSheet) : Function1<BluetoothDevice, Unit> {
    override fun invoke(item: BluetoothDevice) {
        NewDeviceBottomSheet.navigateToModelSelect(sheet, item)
    }
}
