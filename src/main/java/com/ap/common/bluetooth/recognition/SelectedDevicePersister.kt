/*
 * Records the chosen device by storing its address under a fixed key and keeping the device and
 * listener in SelectedDevice's in-memory fields.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import app.earbud.PodDevice
import app.bluetooth.model.SelectedDevice

object SelectedDevicePersister {

    fun saveSelectedDevice(device: BluetoothDevice, listener: PodDevice?) {
        val addr = device.address
        val mmkv = SelectedDevice.storage
        @Suppress("KotlinConstantConditions")
        if (addr != null) {
            mmkv?.encode("selected_device_address", addr)
        } else {
            mmkv?.removeValueForKey("selected_device_address")
        }
        SelectedDevice.device = device
        SelectedDevice.listener = listener
    }
}
