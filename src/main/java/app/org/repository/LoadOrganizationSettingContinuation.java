/*
 * Holds the suspended state of OrgRepositoryImpl.loadOrganizationSetting; when the awaited value
 * arrives, invokeSuspend stores it and re-enters that static function with this object as
 * continuation.
 */
package app.org.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "anc.feature.user.repository.OrgRepositoryImpl", f = "OrgRepositoryImpl.kt", l = {170}, m = "loadOrganizationSetting")
public final class LoadOrganizationSettingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final OrgRepositoryImpl this$0;

    public LoadOrganizationSettingContinuation(OrgRepositoryImpl $receiver, Continuation<? super LoadOrganizationSettingContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The delivered value, or failure, is kept here for the re-entered function to read.
        this.result = $result;
        // Setting the sign bit lets the re-entered function recognize a resume through its own
        // continuation rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return OrgRepositoryImpl.loadOrganizationSetting(this.this$0, null, this);
    }
}
