/*
 * Holds one Bluetooth device's connection state change, keeping both the new and the previous
 * state value.
 */
package com.ap.common.bluetooth.v2.platform

import android.bluetooth.BluetoothDevice

data class ConnectionStateChange(
    val device: BluetoothDevice,
    val newState: Int,
    val previousState: Int
)
