/*
 * Handles each event from the detector flow that BleManagerViewModel.startDetectorDeviceMonitor
 * builds: it logs the event under the view model's simple name and passes the device and info pair
 * to the stored listener. create and invoke each build a new instance and put the event in its
 * detectorEvent field, so one event never overwrites another's value. invokeSuspend reads that
 * field, so the field must be set before invokeSuspend runs.
 */
package com.ap.common.bluetooth;

import android.bluetooth.BluetoothDevice;

import logging.Logger;

import m9.g_2;
import m9.r_2;

import model.DeviceInfo;

import q9.d_2;

import s9.e_2;
import s9.i_2;

import w9.l_2;
import w9.p_2;

// Passes each detector event to the listener given to startDetectorDeviceMonitor
@e_2(c = "com.ap.common.bluetooth.BleManagerViewModel$startDetectorDeviceMonitor$1", f = "BleManagerViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeviceDetectorCollector extends i_2 implements p_2 {
    // Starts as null and is set only by create or invoke on a new instance. It is read back as a
    // g_2 of device and DeviceInfo.
    public Object detectorEvent;
    public final l_2<g_2<BluetoothDevice, ? extends DeviceInfo>, r_2> listener;

    public DeviceDetectorCollector(l_2<? super g_2<BluetoothDevice, ? extends DeviceInfo>, r_2> listener,
            d_2<? super DeviceDetectorCollector> completion) {
        super(2, (d_2) completion);
        // The cast only narrows the wildcard generic type so the listener can be invoked with a
        // g_2. The listener object stays the same, and every instance made by create or invoke
        // shares it.
        this.listener = (l_2<g_2<BluetoothDevice, ? extends DeviceInfo>, r_2>) (l_2) listener;
    }

    @Override
    public final d_2<r_2> create(Object val, d_2<?> completion) {
        DeviceDetectorCollector deviceDetectorCollector = new DeviceDetectorCollector(this.listener, (d_2) completion);
        deviceDetectorCollector.detectorEvent = val;
        return (d_2<r_2>) (d_2) deviceDetectorCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        j.b_2.G(obj);
        g_2 event = (g_2) this.detectorEvent;
        Logger.debug(BleManagerViewModel.class.getSimpleName(), "Device Detector receive : " + event);
        // The listener runs on the same thread as this body. Any exception it throws propagates
        // out of invokeSuspend.
        this.listener.invoke(event);
        return r_2.a;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        DeviceDetectorCollector deviceDetectorCollector = new DeviceDetectorCollector(this.listener, (d_2) o2);
        deviceDetectorCollector.detectorEvent = (g_2) o1;
        r_2 unit = r_2.a;
        // Runs the body right away on the new instance with unit as its argument, then returns
        // unit. It never suspends, because the body has no suspension point.
        deviceDetectorCollector.invokeSuspend(unit);
        return unit;
    }
}
