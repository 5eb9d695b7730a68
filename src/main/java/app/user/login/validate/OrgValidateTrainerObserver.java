/*
 * Re-runs organization validation whenever the trainer flag changes, using the text currently in
 * the input view together with the new flag.
 */
package app.user.login.validate;

import anc.feature.user.view.login.validate.OrgValidateFragment;

import app.ui.binding.ButtonsBinding;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class OrgValidateTrainerObserver implements Observer {
    public final OrgValidateFragment fragment;

    public OrgValidateTrainerObserver(OrgValidateFragment orgValidateFragment) {
        this.fragment = orgValidateFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OrgValidateFragment orgValidateFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int i = OrgValidateFragment.STATIC_MARKER;
        Intrinsics.checkNotNullParameter(orgValidateFragment, "this$0");
        ButtonsBinding buttonsBinding = orgValidateFragment.binding;
        // Throws if the fragment's view, and so its binding, is gone when the flag changes.
        Intrinsics.checkNotNull(buttonsBinding);
        String text = buttonsBinding.inputView.getText().toString();
        // A null flag throws here, whereas OrgValidateNameDoneListener treats an unset flag as
        // false.
        Intrinsics.checkNotNullExpressionValue(bool, "isTrainer");
        orgValidateFragment.validateOrganization(text, bool.booleanValue());
    }
}
