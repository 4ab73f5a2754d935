/*
 * Callback run after an ACL disconnect or disconnect request: it publishes the fetched set minus
 * the device, so it disappears even if a profile still lists it, then logs its address.
 */
package com.ap.common.bluetooth.v2.platform

import android.bluetooth.BluetoothDevice

import logging.Logger

class DeviceDisconnectedUpdater(
    val device: BluetoothDevice,
    val platform: AndroidBluetoothPlatform
) : (Set<BluetoothDevice>) -> Unit {
    override fun invoke(currentDevices: Set<BluetoothDevice>) {
        platform.connectedDeviceEvents.tryEmit(currentDevices - device)
        Logger.info(
            tag = "AndroidBluetoothPlatform",
            message = "设备已断开: ${device.address}"
        )
    }
}
