/*
 * batteryFlow is cold: each collector follows the controller's scanFlow and, for every device
 * list, picks a headset, records it in connectedDevice and switches to a channelFlow for it, and
 * flatMapLatest cancels the previous one. Collected values are copied into batteryLevel, so
 * batteryLevel and connectedDevice change only while batteryFlow is being collected.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import app.bluetooth.model.SelectedDevice
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

/** Polls the battery level the system reports for the connected headset. */
class SystemBatteryManager(private val bluetoothManager: BluetoothV2Controller) {
    val TAG = "SystemBatteryManager"
    val pollIntervalMs = 10_000L

    /** The headset being polled: the selected one if connected, else the first connected. */
    var connectedDevice: BluetoothDevice? = null
        private set

    private val level = MutableStateFlow<Int?>(null)
    val batteryLevel: StateFlow<Int?> = level

    /** The polled level in percent; null while no headset is connected or none is reported. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val batteryFlow: Flow<Int?> = bluetoothManager.scanFlow().flatMapLatest { devices ->
        val device = devices.firstOrNull { it.address == SelectedDevice.selectedAddress } ?: devices.firstOrNull()
        connectedDevice = device
        if (device == null) flowOf(null) else channelFlow<Int?> { producerScopeContinuation(this@SystemBatteryManager, device) }
    }.onEach { level.value = it }
}
