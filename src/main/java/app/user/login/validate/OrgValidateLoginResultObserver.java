/*
 * Handles the result of organization validation. It logs the Resource, stops the input view's
 * progress and sets validationFinished to true. On SUCCESS it fires orgValidatedEvent and clears
 * the shown error. On any other status it shows the Resource's error and hides the action button.
 */
package app.user.login.validate;

import anc.feature.user.view.login.validate.OrgValidateFragment;

import app.core.Resource;
import app.core.Status;
import app.logging.api.LoggerFactory;
import app.ui.binding.ButtonsBinding;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class OrgValidateLoginResultObserver implements Observer {
    public final OrgValidateFragment fragment;

    public OrgValidateLoginResultObserver(OrgValidateFragment orgValidateFragment) {
        this.fragment = orgValidateFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OrgValidateFragment orgValidateFragment = this.fragment;
        Resource resource = (Resource) obj;
        int i = OrgValidateFragment.STATIC_MARKER;
        Intrinsics.checkNotNullParameter(orgValidateFragment, "this$0");
        Class<OrgValidateFragment> cls = OrgValidateFragment.class;
        String message = Intrinsics.stringPlus("get the results: ", resource);
        LoggerFactory.getInstance().log(cls, message);
        ButtonsBinding buttonsBinding = orgValidateFragment.binding;
        Intrinsics.checkNotNull(buttonsBinding);
        // Progress is stopped and validationFinished is set before the branch, so both outcomes
        // leave the input idle.
        buttonsBinding.inputView.setInProgress(false);
        orgValidateFragment.getLoginViewModel().validationFinished.setValue(Boolean.TRUE);
        if (resource.status == Status.SUCCESS) {
            // A null payload serves as a bare event signal, and showError(null) then clears any
            // earlier message.
            orgValidateFragment.getLoginViewModel().orgValidatedEvent.setValue(null);
            orgValidateFragment.showError(null);
            return;
        }
        orgValidateFragment.showError(resource.error);
        ButtonsBinding buttonsBinding2 = orgValidateFragment.binding;
        Intrinsics.checkNotNull(buttonsBinding2);
        // Visibility 8 is View.GONE, so the button takes no space until a success shows it again.
        buttonsBinding2.actionButton.setVisibility(8);
    }
}
