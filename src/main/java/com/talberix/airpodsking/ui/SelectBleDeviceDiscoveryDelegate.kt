package com.talberix.airpodsking.ui

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import java.util.LinkedHashMap

/**
 * Collects Bluetooth devices found during discovery, keyed by address. It reports the full list
 * each time a new address appears.
 */
class SelectBleDeviceDiscoveryDelegate(
    context: Context,
    val bluetoothAdapter: BluetoothAdapter?,
    val tag: String,
    val callback: (List<BluetoothDevice>) -> Unit
) {

    val appContext: Context = context

    /**
     * LinkedHashMap keeps discovery order, so the reported list stays stable between callbacks.
     */
    private val devicesByAddress: LinkedHashMap<String, BluetoothDevice> = LinkedHashMap()

    var isDiscovering: Boolean = false

    val searchPairDevicesReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.action
            if (action == "android.bluetooth.device.action.FOUND") {
                val device: BluetoothDevice? = getBluetoothDeviceExtra(this@SelectBleDeviceDiscoveryDelegate, intent)
                device?.let {
                    val address: String? = it.address
                    // A device with a null address is skipped. A repeat sighting of a known
                    // address is also skipped, so the callback fires once per new device.
                    if (address != null && !devicesByAddress.containsKey(address)) {
                        devicesByAddress[address] = it
                        callback(devicesByAddress.values.toList())
                    }
                }
            } else if (action == "android.bluetooth.adapter.action.DISCOVERY_FINISHED") {
                // This only clears the flag. Unregistering the receiver is left to the owner.
                isDiscovering = false
            }
        }
    }

    companion object {
        // Reads the device extra with the typed API on Android 13+.
        fun getBluetoothDeviceExtra(delegate: SelectBleDeviceDiscoveryDelegate, intent: Intent): BluetoothDevice? {
            // API 33 added the class-typed getParcelableExtra. The untyped overload is used on
            // older releases.
            return if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE", BluetoothDevice::class.java)
            } else {
                intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE")
            }
        }
    }
}
