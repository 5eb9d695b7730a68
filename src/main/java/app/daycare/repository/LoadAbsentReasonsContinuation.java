/*
 * Continuation object for a suspended loadAbsentReasons call on KidCheckInRepositoryImpl. When
 * resumed, it re-enters KidCheckInRepositoryImpl.loadAbsentReasons2 with itself so that call can
 * continue.
 */
package app.daycare.repository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: KidCheckInRepositoryImpl.kt */
@DebugMetadata(c = "anc.feature.daycare.repository.KidCheckInRepositoryImpl", f = "KidCheckInRepositoryImpl.kt", l = {130}, m = "loadAbsentReasons")
public final class LoadAbsentReasonsContinuation extends ContinuationImpl {
    public Object result;
    public final KidCheckInRepositoryImpl repository;
    public int label;

    public LoadAbsentReasonsContinuation(KidCheckInRepositoryImpl kidCheckInRepositoryImpl, Continuation<? super LoadAbsentReasonsContinuation> continuation) {
        // ContinuationImpl keeps the caller's continuation as the completion that receives the
        // final outcome.
        super((Continuation) continuation);
        this.repository = kidCheckInRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set and the lower bits are kept, so a label of 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return KidCheckInRepositoryImpl.loadAbsentReasons2(this.repository, this);
    }
}
