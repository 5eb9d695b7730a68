/*
 * Reacts to a Boolean validation state. True fires the login view model's orgValidatedEvent, and
 * false hides the fragment's action button.
 */
package app.user.login.validate;

import anc.feature.user.view.login.validate.OrgValidateFragment;

import app.ui.binding.ButtonsBinding;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class OrgValidateStateObserver implements Observer {
    public final OrgValidateFragment fragment;

    public OrgValidateStateObserver(OrgValidateFragment orgValidateFragment) {
        this.fragment = orgValidateFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OrgValidateFragment orgValidateFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int i = OrgValidateFragment.STATIC_MARKER;
        Intrinsics.checkNotNullParameter(orgValidateFragment, "this$0");
        // A null value throws here, so the observed data must carry only true or false.
        Intrinsics.checkNotNullExpressionValue(bool, "orgIsValidate");
        if (bool.booleanValue()) {
            orgValidateFragment.getLoginViewModel().orgValidatedEvent.setValue(null);
            return;
        }
        ButtonsBinding buttonsBinding = orgValidateFragment.binding;
        Intrinsics.checkNotNull(buttonsBinding);
        // 8 is View.GONE, and the true branch does not make the button visible again.
        buttonsBinding.actionButton.setVisibility(8);
    }
}
