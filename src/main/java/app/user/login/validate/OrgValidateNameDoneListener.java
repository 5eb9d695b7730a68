/*
 * Runs when the user confirms the organization input. It logs the entered text, then asks the
 * fragment to validate it, passing whether the login view model currently marks the user as a
 * trainer.
 */
package app.user.login.validate;

import anc.feature.user.view.login.validate.OrgValidateFragment;
import anc.foundation.resources.widget.view.InputView;

import app.logging.api.LoggerFactory;

import kotlin.jvm.internal.Intrinsics;

public final class OrgValidateNameDoneListener implements InputView.OnActionDoneListener {
    public final OrgValidateFragment fragment;

    public OrgValidateNameDoneListener(OrgValidateFragment orgValidateFragment) {
        this.fragment = orgValidateFragment;
    }

    @Override
    public final void onActionDone(String str) {
        OrgValidateFragment orgValidateFragment = this.fragment;
        int i = OrgValidateFragment.STATIC_MARKER;
        Intrinsics.checkNotNullParameter(orgValidateFragment, "this$0");
        Class<OrgValidateFragment> cls = OrgValidateFragment.class;
        String message = Intrinsics.stringPlus("InputOrgName done with text ", str);
        LoggerFactory.getInstance().log(cls, message);
        Boolean isTrainer = orgValidateFragment.getLoginViewModel().isTrainer.getValue();
        // isTrainer may not hold a value yet. An unset value counts as false, so validation still
        // runs as a non-trainer.
        if (isTrainer == null) {
            isTrainer = Boolean.FALSE;
        }
        orgValidateFragment.validateOrganization(str, isTrainer.booleanValue());
    }
}
