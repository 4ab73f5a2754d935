package com.ap.common.bluetooth.recognition

import logging.Logger

internal suspend fun BluetoothConnectionStateManager.monitorConnectionState() {
    try {
        // Collection runs until the flow completes or throws; any exception ends monitoring for
        // good.
        BluetoothManager2V2.scanFlow(bluetoothManager).collect(ConnectedDevicesCollector(this))
    } catch (e: Exception) {
        Logger.d("BluetoothConnectionStateManager", "监听设备时出错", e)
        // The failure is published as an Error state instead of being rethrown, so callers observe
        // it through stateFlow.
        stateFlow.value = ConnectState2.Error("监听设备失败: ${e.message}", e)
    }
}
