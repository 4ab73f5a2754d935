/*
 * Callback run after an ACL connect: it publishes the fetched set plus the connected device, so
 * the device appears even when no queried profile reports it, then logs its address.
 */
package com.ap.common.bluetooth.v2.platform

import android.bluetooth.BluetoothDevice

import logging.Logger

class DeviceConnectedUpdater(
    val device: BluetoothDevice,
    val platform: AndroidBluetoothPlatform
) : (Set<BluetoothDevice>) -> Unit {
    override fun invoke(currentDevices: Set<BluetoothDevice>) {
        platform.connectedDeviceEvents.tryEmit(currentDevices + device)
        Logger.info(
            tag = "AndroidBluetoothPlatform",
            message = "设备已连接: ${device.address}"
        )
    }
}
