/*
 * Keeps the state for a Bluetooth device search on the select-device screen. Found devices are
 * kept in a string-keyed map, a mutable flag records whether a search is under way, and a receiver
 * object is built with a reference to this delegate. The companion reads the device carried by a
 * Bluetooth broadcast intent.
 */
package com.talberix.airpodsking.ui

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import java.util.LinkedHashMap

class SelectBleDeviceDiscoveryDelegate(
    context: Context,
    val bluetoothAdapter: BluetoothAdapter,
    val tag: String,
    val callback: (List<BluetoothDevice>) -> Unit
) {

    val appContext: Context = context

    /**
     * LinkedHashMap keeps insertion order, and putting an existing key again replaces the value
     * without moving the entry.
     */
    val discoveredDevices: LinkedHashMap<String, BluetoothDevice> = LinkedHashMap()

    var isDiscovering: Boolean = false

    /** Keeps discovering until the owner cancels; see [SearchPairDevicesReceiver]. */
    val searchPairDevicesReceiver: BroadcastReceiver = SearchPairDevicesReceiver(this)

    companion object {
        // Reads the device extra with the typed API on Android 13+.
        fun getBluetoothDeviceExtra(delegate: SelectBleDeviceDiscoveryDelegate, intent: Intent): BluetoothDevice? {
            // The Class-typed getParcelableExtra overload only exists from API 33, so older
            // versions use the untyped one. Both return null when the intent has no device extra.
            return if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE", BluetoothDevice::class.java)
            } else {
                intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE")
            }
        }
    }
}
