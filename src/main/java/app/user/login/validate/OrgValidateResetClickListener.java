/*
 * On click, shows the fragment's progress indicator and then fires the login view model's
 * submitEvent with a null payload. Observers such as OrgValidateResultObserver dismiss the
 * progress dialog when a result comes back.
 */
package app.user.login.validate;

import anc.feature.user.view.login.validate.OrgValidateFragment;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OrgValidateResetClickListener implements View.OnClickListener {
    public final OrgValidateFragment fragment;

    public OrgValidateResetClickListener(OrgValidateFragment orgValidateFragment) {
        this.fragment = orgValidateFragment;
    }

    @Override
    public final void onClick(View view) {
        OrgValidateFragment orgValidateFragment = this.fragment;
        int i = OrgValidateFragment.STATIC_MARKER;
        Intrinsics.checkNotNullParameter(orgValidateFragment, "this$0");
        orgValidateFragment.showProgress();
        orgValidateFragment.getLoginViewModel().submitEvent.setValue(null);
    }
}
