/*
 * Three-argument suspend function that passes its first argument, a Pair, through unchanged and
 * ignores the second. Each invoke wraps the continuation from the third argument in a new instance
 * and returns the pair at once, without suspending.
 */
package com.ap.common.bluetooth.recognition;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.ap.common.bluetooth.v2.DeviceMonitorOrchestrator$createRawMonitorFlow$2", f = "DeviceMonitorOrchestrator.kt", l = {}, m = "invokeSuspend")
public final class RawMonitorFlowLambdaTwo extends SuspendLambda implements Function3 {
    public Pair L$0;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Pair flow$1 = (Pair) obj;
        RawMonitorFlowLambdaTwo deviceMonitorOrchestrator$createRawMonitorFlow$2 = new RawMonitorFlowLambdaTwo((Continuation) obj3);
        deviceMonitorOrchestrator$createRawMonitorFlow$2.L$0 = flow$1;
        // Unit is never a failed Result, so this line cannot throw.
        ResultKt.throwOnFailure(Unit.INSTANCE);
        // Skips invokeSuspend and returns the stored pair directly; e.g. the pair (d, null) comes
        // back as (d, null).
        return deviceMonitorOrchestrator$createRawMonitorFlow$2.L$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Resuming the instance gives the same stored pair.
        return this.L$0;
    }

    public RawMonitorFlowLambdaTwo(Continuation continuation) {
        super(3, continuation);
    }
}
