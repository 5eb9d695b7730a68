/*
 * Continuation object for a suspended loadProfile call on KidCheckInRepositoryImpl. On resumption
 * it calls KidCheckInRepositoryImpl.loadProfile again with a null argument and itself.
 */
package app.daycare.repository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: KidCheckInRepositoryImpl.kt */
@DebugMetadata(c = "anc.feature.daycare.repository.KidCheckInRepositoryImpl", f = "KidCheckInRepositoryImpl.kt", l = {117}, m = "loadProfile")
public final class LoadProfileContinuation extends ContinuationImpl {
    public Object result;
    public final KidCheckInRepositoryImpl repository;
    public int label;

    public LoadProfileContinuation(KidCheckInRepositoryImpl kidCheckInRepositoryImpl, Continuation<? super LoadProfileContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = kidCheckInRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low bits intact: a label of 0 becomes Integer.MIN_VALUE,
        // and a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return KidCheckInRepositoryImpl.loadProfile(this.repository, null, this);
    }
}
