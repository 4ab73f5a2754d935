/*
 * Publishes a fetched connected-device set unchanged to connectedDeviceEvents, replacing the
 * replayed value.
 */
package com.ap.common.bluetooth.v2.platform

import android.bluetooth.BluetoothDevice

class ConnectedDeviceForwarder(
    val platform: AndroidBluetoothPlatform
) : (Set<BluetoothDevice>) -> Unit {
    override fun invoke(currentDevices: Set<BluetoothDevice>) {
        platform.connectedDeviceEvents.tryEmit(currentDevices)
    }
}
