/*
 * Function object that returns a Bluetooth device's hardware address string.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice

internal object DeviceAddressLookup : (BluetoothDevice) -> String {
    override fun invoke(device: BluetoothDevice): String {
        return device.address
    }
}
