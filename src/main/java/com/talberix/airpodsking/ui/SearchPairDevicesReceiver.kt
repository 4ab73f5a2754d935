/*
 * Handles classic Bluetooth discovery broadcasts for a SelectBleDeviceDiscoveryDelegate. Each
 * named device that is found is recorded once per address in the delegate's map, and the whole
 * list is then pushed to the delegate's callback. A finished scan immediately starts a new one, so
 * discovery keeps looping while this receiver stays registered.
 */
package com.talberix.airpodsking.ui

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ads.BluetoothUtils
import logging.Logger

class SearchPairDevicesReceiver(
    private val discovery: SelectBleDeviceDiscoveryDelegate
): BroadcastReceiver(){
    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            BluetoothDevice.ACTION_FOUND -> {

                val device = SelectBleDeviceDiscoveryDelegate.getBluetoothDeviceExtra(discovery, intent)?:return

                val deviceName = BluetoothUtils.getDeviceName(device)

                // Devices with no readable name are dropped here and never enter the map.
                if (deviceName.isNullOrEmpty())
                    return
                discovery.run {
                    // putIfAbsent returns null only for an address not yet stored, so a device
                    // reported twice triggers the callback once; finding A, A, B gives two
                    // callbacks, the second holding both devices.
                    if (discoveredDevices.putIfAbsent(device.address, device) == null) {
                        callback(discoveredDevices.values.toList())
                    }
                }
            }
            
            BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                Logger.debug(discovery.tag, "\u5f00\u59cb\u626b\u63cf")
            }
            
            // Cancelling any scan still running before startDiscovery means at most one scan is
            // active when the next loop begins.
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                Logger.debug(discovery.tag, "\u626b\u63cf\u5b8c\u6210")
                
                //连续扫描
                val adapter = discovery.bluetoothAdapter
                
                // 如果正在扫描，先停止
                if (adapter.isDiscovering) {
                    adapter.cancelDiscovery()
                }
                
                // 重新启动整个扫描过程
                Logger.debug(discovery.tag, "startDiscovery")
                adapter.startDiscovery()
            }
        }
    }
}
