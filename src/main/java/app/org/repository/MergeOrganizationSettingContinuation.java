/*
 * Holds the suspended state of
 * OrgRepositoryImpl.mergeOrganizationSettingAndCustomerOptionsAndCountryStates and re-enters it
 * from invokeSuspend with this object as its continuation, so the merge can continue after each
 * awaited step.
 */
package app.org.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "anc.feature.user.repository.OrgRepositoryImpl", f = "OrgRepositoryImpl.kt", l = {141, 142, 143}, m = "mergeOrganizationSettingAndCustomerOptionsAndCountryStates")
public final class MergeOrganizationSettingContinuation extends ContinuationImpl {
    // L$0 to L$2 keep three values alive between suspension and resume.
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final OrgRepositoryImpl this$0;

    public MergeOrganizationSettingContinuation(OrgRepositoryImpl $receiver, Continuation<? super MergeOrganizationSettingContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flagging the label's sign bit tells the re-entered function it is resuming through this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        // All three ordinary parameters are passed null here.
        return OrgRepositoryImpl.mergeOrganizationSettingAndCustomerOptionsAndCountryStates(this.this$0, null, null, null, this);
    }
}
