/*
 * Error callback for a login attempt: given the ErrorInfo from Resource.onError, it shows an
 * ErrorToast for it in the fragment's context and returns Unit.
 */
package app.login.returnlogin.listener;

import anc.feature.user.view.login.returnLogin.ReturnLoginFragment;

import android.content.Context;

import app.error.ErrorInfo;
import app.ui.ErrorToast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorDialogAction extends Lambda implements Function1 {
    public final ReturnLoginFragment fragment;

    public ErrorDialogAction(ReturnLoginFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o1) {
        ErrorInfo err = (ErrorInfo) o1;
        // requireContext throws IllegalStateException once the fragment is detached, so this must
        // run while the fragment is attached.
        Context context = ((fragment).requireContext());
        new ErrorToast(err, context, null).show();
        return Unit.INSTANCE;
    }
}
