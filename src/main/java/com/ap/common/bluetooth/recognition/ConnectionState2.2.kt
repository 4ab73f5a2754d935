package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice

/**
 * Idle is a single shared instance, while Bond, Connected and Error compare by value, so equal
 * devices or messages count as equal states.
 */
sealed class ConnectionState2 {
    object Idle : ConnectionState2()
    data class Bond(val device: BluetoothDevice) : ConnectionState2()
    data class Connected(val device: BluetoothDevice) : ConnectionState2()
    data class Error(val message: String, val throwable: Throwable? = null) : ConnectionState2()
}
