package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import app.earbud.PodDevice

/**
 * Connected keeps both the nullable pod and a non-null device-pod pair, so signal holds a pod even
 * when podDevice is null.
 */
sealed interface ConnectionState3 {
    object NoDevice : ConnectionState3
    data class Connected(
        val device: BluetoothDevice,
        val podDevice: PodDevice?,
        val signal: Pair<BluetoothDevice, PodDevice>,
        val connectedPresentation: DeviceContent
    ) : ConnectionState3
}
