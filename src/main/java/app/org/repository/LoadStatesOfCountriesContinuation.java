/*
 * Carries the suspended state of OrgRepositoryImpl.loadStatesOfCountries; invokeSuspend records
 * the delivered value and calls that static function again, passing this object so it can
 * continue.
 */
package app.org.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "anc.feature.user.repository.OrgRepositoryImpl", f = "OrgRepositoryImpl.kt", l = {209}, m = "loadStatesOfCountries")
public final class LoadStatesOfCountriesContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final OrgRepositoryImpl this$0;

    public LoadStatesOfCountriesContinuation(OrgRepositoryImpl $receiver, Continuation<? super LoadStatesOfCountriesContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The delivered value, or failure, is kept in result for the re-entered function to read.
        this.result = $result;
        // The sign bit marks the label so the re-entered function treats this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return OrgRepositoryImpl.loadStatesOfCountries(this.this$0, null, this);
    }
}
