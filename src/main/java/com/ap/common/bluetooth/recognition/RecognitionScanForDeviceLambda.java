/*
 * Starts a low-latency recognition scan aimed at one device. Run with a FlowCollector as its
 * receiver, it reads the debug, location and Wi-Fi settings at that moment and builds a
 * ScanConfiguration holding a single empty ScanFilter and the target device. It then logs the
 * address and a few config fields and calls startScan on the scanner. It emits nothing to the
 * collector and finishes without suspending.
 */
package com.ap.common.bluetooth.recognition;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanFilter;

import app.coord.DeviceLogFormatter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

import logging.Logger;

import model.ScannerMode;

import util.ToastUtils;

import java.util.Set;

@DebugMetadata(c = "com.ap.common.bluetooth.v2.SmartBleScanner$getRecognitionScanResultFlowForDevice$1", f = "SmartBleScanner.kt", l = {}, m = "invokeSuspend")
public final class RecognitionScanForDeviceLambda extends SuspendLambda implements Function2 {
    public final BluetoothDevice $device;
    public final SmartBleScanner this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BluetoothDevice bluetoothDevice = this.$device;
        SmartBleScanner smartBleScanner = this.this$0;
        // Settings are read once per run, so later changes to them leave this configuration
        // unchanged.
        boolean z = smartBleScanner.debugSettings.enabled.getValue().booleanValue();
        // A ScanFilter built with nothing set matches every advertisement, so the filter set has
        // one entry but narrows nothing.
        SmartBleScanner.ScanConfiguration config = new SmartBleScanner.ScanConfiguration(ScannerMode.LOW_LATENCY, z, smartBleScanner.generalSettings.locationOn.getValue().booleanValue(), smartBleScanner.generalSettings.wifiOn.getValue().booleanValue(), false, false, true, 1, ToastUtils.setOf(new ScanFilter.Builder().build()), bluetoothDevice, 24576);
        StringBuilder sb = new StringBuilder("startRecognitionScanForDevice address=");
        DeviceLogFormatter.appendAddress(bluetoothDevice, sb, " broad=");
        sb.append(config.broad);
        sb.append(" andpos=");
        sb.append(config.andPos);
        sb.append(" filters=");
        Set set = config.filters;
        // Logs -1 when filters is null, so a null set can be told apart from an empty one in the
        // trace.
        sb.append(set == null ? -1 : set.size());
        Logger.e("SmartBleScanner", sb.toString());
        // Logging comes before startScan, so the trace line is written even if starting the scan
        // fails.
        smartBleScanner.startScan(config);
        return Unit.INSTANCE;
    }

    public RecognitionScanForDeviceLambda(SmartBleScanner smartBleScanner, BluetoothDevice bluetoothDevice, Continuation continuation) {
        super(2, continuation);
        this.this$0 = smartBleScanner;
        this.$device = bluetoothDevice;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new RecognitionScanForDeviceLambda(this.this$0, this.$device, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecognitionScanForDeviceLambda) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
