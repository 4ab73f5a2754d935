package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import app.earbud.PodDevice

/** What the notification, the tile and the widgets show: no headset, or one with its content. */
sealed class ConnectionState3 {
    object NoDevice : ConnectionState3()

    data class Connected(
        val device: BluetoothDevice,
        val podDevice: PodDevice?,
        val signal: Pair<BluetoothDevice?, PodDevice?>,
        val connectedPresentation: DeviceContent,
    ) : ConnectionState3()
}
