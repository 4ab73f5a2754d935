/*
 * Turns a scanner mode and four flags into a SmartBleScanner.ScanConfiguration. A target device
 * comes from SelectedDevice first, or else from the scanner's currentConfig. When a device is
 * found, the scanner's buildConfiguration for that device is returned and the five inputs are
 * ignored. With no device, a general configuration is built from the inputs, with no filters and
 * no device.
 */
package com.ap.common.bluetooth.recognition;

import android.bluetooth.BluetoothDevice;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;

import model.ScannerMode;
import app.bluetooth.model.SelectedDevice;

@DebugMetadata(c = "com.ap.common.bluetooth.v2.SmartBleScanner$observeScanConfiguration$1", f = "SmartBleScanner.kt", l = {}, m = "invokeSuspend")
public final class ScanConfigurationLambda extends SuspendLambda implements Function6 {
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;
    public boolean Z$3;
    public ScannerMode L$0;
    public final SmartBleScanner this$0;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        ScanConfigurationLambda smartBleScanner$observeScanConfiguration$1 = new ScanConfigurationLambda(this.this$0, (Continuation) obj6);
        smartBleScanner$observeScanConfiguration$1.L$0 = (ScannerMode) obj;
        smartBleScanner$observeScanConfiguration$1.Z$0 = ((Boolean) obj2).booleanValue();
        smartBleScanner$observeScanConfiguration$1.Z$1 = ((Boolean) obj3).booleanValue();
        smartBleScanner$observeScanConfiguration$1.Z$2 = ((Boolean) obj4).booleanValue();
        smartBleScanner$observeScanConfiguration$1.Z$3 = ((Boolean) obj5).booleanValue();
        return smartBleScanner$observeScanConfiguration$1.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BluetoothDevice obj2;
        ResultKt.throwOnFailure(obj);
        ScannerMode scannerMode = this.L$0;
        boolean z = this.Z$0;
        boolean z2 = this.Z$1;
        boolean z3 = this.Z$2;
        boolean z4 = this.Z$3;
        // A selected device takes priority, so the device from currentConfig is used only when
        // nothing is selected.
        BluetoothDevice selectedDevice = SelectedDevice.getSelectedDevice();
        if (selectedDevice == null) {
            // A null currentConfig is handled the same way as a config that has no device.
            SmartBleScanner.ScanConfiguration config = this.this$0.currentConfig;
            if (config == null) {
                obj2 = null;
            } else {
                obj2 = config.device;
            }
        } else {
            obj2 = selectedDevice;
        }
        if (obj2 != null) {
            return this.this$0.buildConfiguration(obj2);
        }
        // The flags go in as Z$0, Z$2, Z$1, Z$3, so the second and third inputs trade places; e.g.
        // inputs (mode, a, b, c, d) become arguments (mode, a, c, b, d).
        return new SmartBleScanner.ScanConfiguration(scannerMode, z, z3, z2, z4, false, false, 0, null, null, 32736);
    }

    public ScanConfigurationLambda(SmartBleScanner smartBleScanner, Continuation continuation) {
        super(6, continuation);
        this.this$0 = smartBleScanner;
    }
}
