/*
 * Saves the suspended state of AddHeadsetFlowCoordinator.resolveSeedSelection: the value it was
 * resumed with and a label marking where it should continue.
 */
package com.ap.common.bluetooth.recognition;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ap.common.bluetooth.v2.AddHeadsetFlowCoordinator", f = "AddHeadsetFlowCoordinator.kt", l = 649, m = "resolveSeedSelection")
public final class SeedSelectionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AddHeadsetFlowCoordinator this$0;

    public SeedSelectionContinuation(AddHeadsetFlowCoordinator coordinator, Continuation continuation) {
        super(continuation);
        this.this$0 = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so resolveSeedSelection takes up this object's saved
        // state instead of treating the call as a new one.
        this.label |= Integer.MIN_VALUE;
        return AddHeadsetFlowCoordinator.resolveSeedSelection(this.this$0, null, null, this);
    }
}
