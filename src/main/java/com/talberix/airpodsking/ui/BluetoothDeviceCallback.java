/*
 * Callback through which a selected Bluetooth device is handed to its receiver.
 */
package com.talberix.airpodsking.ui;

import android.bluetooth.BluetoothDevice;

public interface BluetoothDeviceCallback {
   void onDeviceSelected(BluetoothDevice device);
}
