/*
 * Same address extraction as DeviceAddressLookup, written with an expression body.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice

internal object DeviceAddressMapper : (BluetoothDevice) -> String {
    override fun invoke(device: BluetoothDevice): String = device.address
}
