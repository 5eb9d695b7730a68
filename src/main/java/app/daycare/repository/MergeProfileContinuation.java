/*
 * Continuation object for a suspended mergeProfileAndRegistration call. On resumption it re-enters
 * KidCheckInRepositoryImpl.assembleProgramRegistration with three null arguments and itself.
 */
package app.daycare.repository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: KidCheckInRepositoryImpl.kt */
@DebugMetadata(c = "anc.feature.daycare.repository.KidCheckInRepositoryImpl", f = "KidCheckInRepositoryImpl.kt", l = {100, 101, 102}, m = "mergeProfileAndRegistration")
public final class MergeProfileContinuation extends ContinuationImpl {
    // profile and registration live on this object rather than on the stack. Values stored in them
    // persist across each resumption, because the same object is passed back every time.
    public Object profile;
    public Object registration;
    public Object result;
    public final KidCheckInRepositoryImpl repository;
    public int label;

    public MergeProfileContinuation(KidCheckInRepositoryImpl kidCheckInRepositoryImpl, Continuation<? super MergeProfileContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = kidCheckInRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return KidCheckInRepositoryImpl.assembleProgramRegistration(this.repository, null, null, null, this);
    }
}
