/*
 * Models the connection as either disconnected, holding a map of stored device info keyed by
 * string, or connected, holding the device, live and stable pod readings and stored info.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import com.ap.common.bluetooth.DeviceInfo
import app.earbud.PodDevice

/**
 * 连接状态
 */
sealed interface ConnectionState {
    data class Disconnected(val history: Map<String, DeviceInfo>) :
        ConnectionState

    data class Connected(
        val device: BluetoothDevice,
        val connectState: ConnectionState2,
        val livePod: PodDevice?,
        val stablePod: PodDevice?,
        val storedDeviceInfo: DeviceInfo?,
        val hasCommittedModel: Boolean
    ) : ConnectionState
}
