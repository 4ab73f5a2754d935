/*
 * Suspend step run for each device and pod pair a monitor flow emits. It logs the device address
 * and pod display name under the coordinator's log tag, then stores the pair as the coordinator's
 * lastEmitted value. create copies the emitted pair into L$0, and invoke runs the body straight
 * away, so the step never suspends and returns Unit.
 */
package com.ap.common.bluetooth.recognition;

import android.bluetooth.BluetoothDevice;

import app.earbud.PodDevice;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import logging.Logger;

@DebugMetadata(c = "com.ap.common.bluetooth.v2.DeviceMonitorOrchestrator$createCollectorSafeMonitorFlow$3", f = "DeviceMonitorOrchestrator.kt", l = {}, m = "invokeSuspend")
public final class MonitorEmitLambda extends SuspendLambda implements Function2 {
    // The pair being handled, set by create before invokeSuspend reads it.
    public Object L$0;
    public final HomeSyncCoordinator this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Pair pair = (Pair) this.L$0;
        HomeSyncCoordinator deviceMonitorOrchestrator = this.this$0;
        String str = deviceMonitorOrchestrator.logTag;
        StringBuilder sb = new StringBuilder("monitor_emit device=");
        BluetoothDevice bluetoothDevice = (BluetoothDevice) pair.getFirst();
        // Either half of the pair may be null; each null half is logged as the text null instead
        // of failing.
        String str2 = null;
        String str3;
        if (bluetoothDevice != null) {
            str3 = bluetoothDevice.getAddress();
        } else {
            str3 = null;
        }
        sb.append(str3);
        sb.append(" pod=");
        PodDevice podDevice = (PodDevice) pair.getSecond();
        if (podDevice != null) {
            str2 = podDevice.getDisplayName();
        }
        sb.append(str2);
        Logger.e(str, sb.toString());
        // Done after logging; it replaces whatever pair the shared coordinator held before, so
        // lastEmitted tracks the newest pair this step handled.
        deviceMonitorOrchestrator.lastEmitted = pair;
        return Unit.INSTANCE;
    }

    public MonitorEmitLambda(HomeSyncCoordinator deviceMonitorOrchestrator, Continuation continuation) {
        super(2, continuation);
        this.this$0 = deviceMonitorOrchestrator;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MonitorEmitLambda deviceMonitorOrchestrator$createCollectorSafeMonitorFlow$3 = new MonitorEmitLambda(this.this$0, continuation);
        deviceMonitorOrchestrator$createCollectorSafeMonitorFlow$3.L$0 = obj;
        return deviceMonitorOrchestrator$createCollectorSafeMonitorFlow$3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is built for every emission, so successive pairs never share one L$0.
        return ((MonitorEmitLambda) create((Pair) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
