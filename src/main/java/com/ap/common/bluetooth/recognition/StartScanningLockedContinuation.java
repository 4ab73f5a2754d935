/*
 * Saves the suspended state of PodScanStateManager.startScanningLocked between resumptions. It
 * keeps the manager, a string, a Mutex and a device across the suspension, along with the resumed
 * value and the label that marks where to continue.
 */
package com.ap.common.bluetooth.recognition;

import android.bluetooth.BluetoothDevice;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlinx.coroutines.sync.Mutex;

@DebugMetadata(c = "com.ap.common.bluetooth.v2.PodScanStateManager", f = "PodScanStateManager.kt", l = {542, 237}, m = "startScanningLocked")
public final class StartScanningLockedContinuation extends ContinuationImpl {
    public PodScanStateManager L$0;
    public String L$1;
    public Mutex L$2;
    public BluetoothDevice L$3;
    public Object result;
    public int label;
    public final PodScanStateManager this$0;

    public StartScanningLockedContinuation(PodScanStateManager podScanStateManager, Continuation continuation) {
        super(continuation);
        this.this$0 = podScanStateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label tells startScanningLocked that it is resuming with this
        // object, so it reads the saved fields instead of starting again.
        this.label |= Integer.MIN_VALUE;
        return PodScanStateManager.startScanningLocked(this.this$0, null, this);
    }
}
