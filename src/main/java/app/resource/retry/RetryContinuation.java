/*
 * Keeps the state of a suspended call to AppUtilsKt.retryWithBackoff between resumptions. The J$,
 * D$, L$ and I$ fields hold that call's saved locals, result holds the value it resumes with, and
 * label records where it continues. invokeSuspend stores the incoming result, flags label and
 * calls retryWithBackoff again with this object as its continuation, so that call picks up its own
 * saved state.
 */
package app.resource.retry;

import app.core.AppUtilsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "anc.foundation.resources.core.LamdaExKt", f = "LamdaEx.kt", l = {16, 21, 24}, m = "retry")
public final class RetryContinuation<T> extends ContinuationImpl {
    public long J$0;
    public double D$0;
    public Object L$0;
    public Object L$1;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;

    public RetryContinuation(Continuation<? super RetryContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call so the suspend function continues from its saved state
        this.label |= Integer.MIN_VALUE;
        return AppUtilsKt.retryWithBackoff(0, 0L, 0L, 0.0d, null, this);
    }
}
