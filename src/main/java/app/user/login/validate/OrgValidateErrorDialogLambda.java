/*
 * Error callback that turns an ErrorInfo into an ErrorToast shown with the fragment's context.
 * OrgValidateResultObserver passes it to onError.
 */
package app.user.login.validate;

import anc.feature.user.view.login.validate.OrgValidateFragment;

import android.content.Context;

import app.error.ErrorInfo;
import app.ui.ErrorToast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrgValidateErrorDialogLambda extends Lambda implements Function1 {
    public final OrgValidateFragment fragment;

    public OrgValidateErrorDialogLambda(OrgValidateFragment orgValidateFragment) {
        super(1);
        this.fragment = orgValidateFragment;
    }

    @Override
    public Object invoke(Object obj) {
        ErrorInfo errorInfo = (ErrorInfo) obj;
        Intrinsics.checkNotNullParameter(errorInfo, "err");
        // requireContext throws if the fragment is no longer attached, so this callback must run
        // while the fragment is attached.
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        new ErrorToast(errorInfo, context, null).show();
        return Unit.INSTANCE;
    }
}
