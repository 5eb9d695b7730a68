/*
 * Success callback for the session step: it ignores the value it receives, only clears the error
 * held by the activity's LoginViewModel, and returns Unit.
 */
package app.login.returnlogin.listener;

import anc.feature.user.view.login.returnLogin.ReturnLoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogoutAction extends Lambda implements Function1 {
    public final ReturnLoginFragment fragment;

    public LogoutAction(ReturnLoginFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o1) {
        ((fragment).getActivityViewModel()).clearError();
        return Unit.INSTANCE;
    }
}
