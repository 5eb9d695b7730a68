/*
 * Holds the suspended state of OrgRepositoryImpl.loadCustomerOptions so that, when an awaited
 * value arrives, invokeSuspend re-enters that static function with this object as its
 * continuation.
 */
package app.org.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "anc.feature.user.repository.OrgRepositoryImpl", f = "OrgRepositoryImpl.kt", l = {191}, m = "loadCustomerOptions")
public final class LoadCustomerOptionsContinuation extends ContinuationImpl {
    // Keeps one value alive across the suspension point.
    public Object L$0;
    public int label;
    public Object result;
    public final OrgRepositoryImpl this$0;

    public LoadCustomerOptionsContinuation(OrgRepositoryImpl $receiver, Continuation<? super LoadCustomerOptionsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit lets the re-entered function tell a resume through this
        // continuation from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return OrgRepositoryImpl.loadCustomerOptions(this.this$0, null, this);
    }
}
