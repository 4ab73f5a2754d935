/*
 * Three-argument suspend function that returns its first argument, a Pair, ignores the second and
 * finishes without suspending. invoke builds a new instance around the continuation in the third
 * argument, stores the pair and hands it straight back.
 */
package com.ap.common.bluetooth.recognition;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.ap.common.bluetooth.v2.DeviceMonitorOrchestrator$createRawMonitorFlow$1", f = "DeviceMonitorOrchestrator.kt", l = {}, m = "invokeSuspend")
public final class RawMonitorFlowLambdaOne extends SuspendLambda implements Function3 {
    public Pair L$0;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Pair flow$1 = (Pair) obj;
        RawMonitorFlowLambdaOne deviceMonitorOrchestrator$createRawMonitorFlow$1 = new RawMonitorFlowLambdaOne((Continuation) obj3);
        deviceMonitorOrchestrator$createRawMonitorFlow$1.L$0 = flow$1;
        // Unit is never a failure result, so this check always passes.
        ResultKt.throwOnFailure(Unit.INSTANCE);
        // Returns the pair without going through invokeSuspend; e.g. given the pair (d, p) and any
        // second value, the result is (d, p).
        return deviceMonitorOrchestrator$createRawMonitorFlow$1.L$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // When the instance is resumed as a coroutine, it yields the same stored pair.
        return this.L$0;
    }

    public RawMonitorFlowLambdaOne(Continuation continuation) {
        super(3, continuation);
    }
}
