/*
 * Observes the selected organization. It writes the organization's id into the input view and
 * stores the same Trainer in the login view model's selectedOrganization, so the field and the
 * shared selection stay in step.
 */
package app.user.login.validate;

import anc.feature.user.view.login.validate.OrgValidateFragment;

import app.user.model.Trainer;
import app.ui.binding.ButtonsBinding;
import anc.feature.user.view.login2.LoginViewModel;

import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class OrgValidateInfoObserver implements Observer {
    public final OrgValidateFragment fragment;

    public OrgValidateInfoObserver(OrgValidateFragment orgValidateFragment) {
        this.fragment = orgValidateFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OrgValidateFragment orgValidateFragment = this.fragment;
        Trainer trainer = (Trainer) obj;
        int i = OrgValidateFragment.STATIC_MARKER;
        Intrinsics.checkNotNullParameter(orgValidateFragment, "this$0");
        ButtonsBinding buttonsBinding = orgValidateFragment.binding;
        // The binding is only non-null while the fragment's view exists, and this check throws
        // otherwise.
        Intrinsics.checkNotNull(buttonsBinding);
        buttonsBinding.inputView.setText(trainer.id);
        LoginViewModel loginViewModel = orgValidateFragment.getLoginViewModel();
        Intrinsics.checkNotNullExpressionValue(trainer, "org");
        Objects.requireNonNull(loginViewModel);
        Intrinsics.checkNotNullParameter(trainer, "org");
        // Setting the value notifies every active observer of selectedOrganization.
        loginViewModel.selectedOrganization.setValue(trainer);
    }
}
