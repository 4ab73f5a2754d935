/*
 * Keeps the app coroutine scope and the BLE helpers in public fields, and starts a monitor that
 * sends device events from the detector forwarder to a listener the caller supplies.
 * bleDetectorResultForwarder and appScope must be assigned before startDetectorDeviceMonitor is
 * called, because that method reads both of them.
 */
package com.ap.common.bluetooth;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.ViewModel;

import ble.BleConnectionManager;
import ble.BleDetectorResultForwarder;
import ble.BleDeviceModelManager;

import ga.d0_2;
import ga.v1_2;

import ja.b0_2;
import ja.e_2;

import m9.g_2;
import m9.r_2;

import model.DeviceInfo;

import w9.l_2;

public final class BleManagerViewModel extends ViewModel {

    // app coroutine scope
    public d0_2 appScope;

    public BluetoothV2Controller bluetoothManager;

    public BleConnectionManager bleConnectionManager;

    public BleDeviceModelManager bleDeviceModelManager;

    public BleDetectorResultForwarder bleDetectorResultForwarder;

    public final void startDetectorDeviceMonitor(l_2<? super g_2<BluetoothDevice, ? extends DeviceInfo>, r_2> forwardListener) {
        // forward each detector event, throttled by 1000 ms, to the listener
        e_2 deviceEventFlow = b1.a_2.c(bleDetectorResultForwarder.deviceEventFlow, 1000L);
        // The collector is built with a null completion and holds only the listener. Each event it
        // receives carries a BluetoothDevice paired with its DeviceInfo.
        v1_2.r(new b0_2(deviceEventFlow, new DeviceDetectorCollector(forwardListener, null)), appScope);
    }

    /**
     * Returns the same instance that is stored in the public field, so assigning that field
     * changes what this getter returns.
     */
    public final BleDeviceModelManager getBleDeviceModelManager() {
        return bleDeviceModelManager;
    }
}
