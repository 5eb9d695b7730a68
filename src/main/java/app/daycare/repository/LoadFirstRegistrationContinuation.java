/*
 * Continuation object for a suspended loadFirstRegistration call. On resumption it re-enters
 * KidCheckInRepositoryImpl.loadRegistration, passing null for the two value arguments and itself
 * as the continuation.
 */
package app.daycare.repository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: KidCheckInRepositoryImpl.kt */
@DebugMetadata(c = "anc.feature.daycare.repository.KidCheckInRepositoryImpl", f = "KidCheckInRepositoryImpl.kt", l = {142}, m = "loadFirstRegistration")
public final class LoadFirstRegistrationContinuation extends ContinuationImpl {
    public Object result;
    public final KidCheckInRepositoryImpl repository;
    public int label;

    public LoadFirstRegistrationContinuation(KidCheckInRepositoryImpl kidCheckInRepositoryImpl, Continuation<? super LoadFirstRegistrationContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = kidCheckInRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is saved in result before re-entry, and label keeps its low bits with
        // the sign bit added. The called method is handed this object, which carries both.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return KidCheckInRepositoryImpl.loadRegistration(this.repository, null, null, this);
    }
}
