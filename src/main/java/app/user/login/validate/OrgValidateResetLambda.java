/*
 * Success callback used by OrgValidateCallbackObserver. Once login yields a User, it clears the
 * login view model's error state and returns Unit. The User value itself is only null-checked.
 */
package app.user.login.validate;

import anc.feature.user.view.login.validate.OrgValidateFragment;

import app.user.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrgValidateResetLambda extends Lambda implements Function1 {
    public final OrgValidateFragment fragment;

    public OrgValidateResetLambda(OrgValidateFragment orgValidateFragment) {
        super(1);
        this.fragment = orgValidateFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((User) obj, "it");
        OrgValidateFragment orgValidateFragment = this.fragment;
        int i = OrgValidateFragment.STATIC_MARKER;
        orgValidateFragment.getLoginViewModel().clearError();
        return Unit.INSTANCE;
    }
}
