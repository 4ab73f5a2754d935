/*
 * Collects the manager's scan flow into a ConnectedDevicesCollector. Any exception is logged and
 * published as an Error state.
 */
package com.ap.common.bluetooth.recognition

import logging.Logger

internal suspend fun BluetoothConnectionStateManager.monitorConnectionState() {
    try {
        bluetoothManager.scanFlow().collect(ConnectedDevicesCollector(this))
    } catch (e: Exception) {
        Logger.d("BluetoothConnectionStateManager", "监听设备时出错", e)
        state.value = ConnectionState2.Error("监听设备失败: ${e.message}", e)
    }
}
