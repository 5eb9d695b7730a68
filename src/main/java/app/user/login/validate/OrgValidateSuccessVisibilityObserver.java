/*
 * Shows the fragment's action button when an observed Resource reaches SUCCESS. Any other status
 * leaves the button's visibility as it was, so hiding it is left to observers such as
 * OrgValidateLoginResultObserver and OrgValidateStateObserver.
 */
package app.user.login.validate;

import anc.feature.user.view.login.validate.OrgValidateFragment;

import app.core.Resource;
import app.core.Status;
import app.ui.binding.ButtonsBinding;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class OrgValidateSuccessVisibilityObserver implements Observer {
    public final OrgValidateFragment fragment;

    public OrgValidateSuccessVisibilityObserver(OrgValidateFragment orgValidateFragment) {
        this.fragment = orgValidateFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OrgValidateFragment orgValidateFragment = this.fragment;
        Resource resource = (Resource) obj;
        int i = OrgValidateFragment.STATIC_MARKER;
        Intrinsics.checkNotNullParameter(orgValidateFragment, "this$0");
        if (resource.status == Status.SUCCESS) {
            ButtonsBinding buttonsBinding = orgValidateFragment.binding;
            Intrinsics.checkNotNull(buttonsBinding);
            // 0 is View.VISIBLE, which undoes the View.GONE set on the failure paths.
            buttonsBinding.actionButton.setVisibility(0);
        }
    }
}
