/*
 * Callback contract for a Bluetooth device's lifecycle: a state update paired with its pod data,
 * then connection, disconnection and removal events.
 */
package com.ap.common.bluetooth.recognition;

import android.bluetooth.BluetoothDevice;

import app.earbud.PodDevice;

public interface BleDeviceListener {
    void onDeviceStateChanged(BluetoothDevice bluetoothDevice, PodDevice podDevice);

    void onDeviceConnected(BluetoothDevice bluetoothDevice);

    void onDeviceDisconnected(BluetoothDevice bluetoothDevice);

    void onDeviceRemoved(BluetoothDevice bluetoothDevice);
}
