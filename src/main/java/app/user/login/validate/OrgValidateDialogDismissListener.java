/*
 * Closes the dialog it was built with when the attached view is clicked.
 * OrgValidateTipsClickListener wires it to the close view inside its tips dialog.
 */
package app.user.login.validate;

import anc.feature.user.view.login.validate.OrgValidateFragment;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OrgValidateDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public OrgValidateDialogDismissListener(Dialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog2 = this.dialog;
        int i = OrgValidateFragment.STATIC_MARKER;
        Intrinsics.checkNotNullParameter(dialog2, "$dialog");
        dialog2.dismiss();
    }
}
