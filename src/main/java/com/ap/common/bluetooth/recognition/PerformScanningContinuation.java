/*
 * Saves the suspended state of PodScanStateManager.performScanning between resumptions. It keeps
 * the manager and the device across the suspension, together with the value it was resumed with
 * and the label that tells the method where to continue.
 */
package com.ap.common.bluetooth.recognition;

import android.bluetooth.BluetoothDevice;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ap.common.bluetooth.v2.PodScanStateManager", f = "PodScanStateManager.kt", l = 429, m = "performScanning")
public final class PerformScanningContinuation extends ContinuationImpl {
    public PodScanStateManager L$0;
    public BluetoothDevice L$1;
    public Object result;
    public int label;
    public final PodScanStateManager this$0;

    public PerformScanningContinuation(PodScanStateManager podScanStateManager, Continuation continuation) {
        super(continuation);
        this.this$0 = podScanStateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under the Kotlin coroutine convention, setting the sign bit tells performScanning that
        // this is a resumption using this object, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return PodScanStateManager.performScanning(this.this$0, null, 0L, this);
    }
}
