/*
 * On every edit of the organization input, compares the text with the id of the view model's
 * current organization and publishes the outcome to resetResult.
 */
package app.user.login.validate;

import anc.feature.user.view.login.validate.OrgValidateFragment;
import anc.foundation.resources.widget.view.InputView;

import app.user.model.Trainer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OrgValidateNameTextListener implements InputView.OnTextChangedListener {
    public final OrgValidateFragment fragment;

    public OrgValidateNameTextListener(OrgValidateFragment orgValidateFragment) {
        this.fragment = orgValidateFragment;
    }

    @Override
    public final void onTextChanged(String str) {
        OrgValidateFragment orgValidateFragment = this.fragment;
        int i = OrgValidateFragment.STATIC_MARKER;
        Intrinsics.checkNotNullParameter(orgValidateFragment, "this$0");
        OrgValidateViewModel orgValidateViewModel = orgValidateFragment.getOrgValidateViewModel();
        Trainer currentOrganization = orgValidateViewModel.getCurrentOrganization();
        boolean sameName = false;
        // StringsKt.equals with ignoreCase false is a case-sensitive match that treats two nulls
        // as equal. For example, id "abc" against text "abc" gives true and against "ABC" gives
        // false. A null current organization against non-null text also gives false.
        if (StringsKt.equals(currentOrganization == null ? null : currentOrganization.id, str, false)) {
            sameName = true;
        }
        orgValidateViewModel.getResetResult().setValue(Boolean.valueOf(sameName));
    }
}
