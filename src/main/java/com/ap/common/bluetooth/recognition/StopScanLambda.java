/*
 * Coroutine body that stops the scanner's current scan by calling stopScanInternal with a fixed
 * reason string and true, then finishes without suspending. Each invoke makes a new instance
 * through create and ignores the CoroutineScope it receives.
 */
package com.ap.common.bluetooth.recognition;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ap.common.bluetooth.v2.SmartBleScanner$stopScan$1", f = "SmartBleScanner.kt", l = {}, m = "invokeSuspend")
public final class StopScanLambda extends SuspendLambda implements Function2 {
    public final SmartBleScanner this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The reason string and the boolean go to stopScanInternal unchanged, and any logging or
        // cleanup they control happens there.
        this.this$0.stopScanInternal("手动停止", true);
        return Unit.INSTANCE;
    }

    public StopScanLambda(SmartBleScanner smartBleScanner, Continuation continuation) {
        super(2, continuation);
        this.this$0 = smartBleScanner;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new StopScanLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so this body is started with a scope as
        // its receiver, as launch does.
        return ((StopScanLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
