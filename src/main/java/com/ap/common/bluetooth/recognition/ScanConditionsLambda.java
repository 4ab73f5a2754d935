/*
 * Combines four observed inputs, a Set, a flag, a List and a second flag, into one
 * PodScanStateManager.ScanConditions value; the fifth argument is the continuation. Each call
 * builds a new instance, stores the casts and runs the body at once, so it never suspends.
 */
package com.ap.common.bluetooth.recognition;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

import java.util.List;
import java.util.Set;

@DebugMetadata(c = "com.ap.common.bluetooth.v2.PodScanStateManager$observeScanConditions$1", f = "PodScanStateManager.kt", l = {}, m = "invokeSuspend")
public final class ScanConditionsLambda extends SuspendLambda implements Function5 {
    public boolean Z$0;
    public boolean Z$1;
    public Set L$0;
    public List L$1;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        ScanConditionsLambda podScanStateManager$observeScanConditions$1 = new ScanConditionsLambda((Continuation) obj5);
        // A value of the wrong type in any position throws ClassCastException, and a null Boolean
        // fails when it is unboxed.
        podScanStateManager$observeScanConditions$1.L$0 = (Set) obj;
        podScanStateManager$observeScanConditions$1.Z$0 = ((Boolean) obj2).booleanValue();
        podScanStateManager$observeScanConditions$1.L$1 = (List) obj3;
        podScanStateManager$observeScanConditions$1.Z$1 = ((Boolean) obj4).booleanValue();
        return podScanStateManager$observeScanConditions$1.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The fields are passed in the same order invoke received them: Set, flag, List, flag.
        return new PodScanStateManager.ScanConditions(this.L$0, this.Z$0, this.L$1, this.Z$1);
    }

    public ScanConditionsLambda(Continuation continuation) {
        super(5, continuation);
    }
}
