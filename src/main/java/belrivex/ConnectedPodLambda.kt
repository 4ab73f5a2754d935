/*
 * Relays each Bluetooth device and PodDevice pair it receives, unchanged, to the sheet action
 * handler as a state change.
 */
package belrivex

import android.bluetooth.BluetoothDevice
import app.earbud.PodDevice

/**
 * 已连接
 */
class ConnectedPodLambda(private val sheet: NewDeviceBottomSheet) : Function2<BluetoothDevice, PodDevice, Unit> {
    override operator fun invoke(connectedDevice: BluetoothDevice, podDevice: PodDevice) {
        sheet.actionHandler.onDeviceStateChanged(connectedDevice, podDevice)
    }
}
