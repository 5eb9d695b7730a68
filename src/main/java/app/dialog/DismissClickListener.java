/*
 * View click listener whose only effect is to dismiss the AlertDialog it was built with; that
 * dialog must be non-null when the click happens.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog $dialog;

    public DismissClickListener(AlertDialog dialog) {
        this.$dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.$dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
    }
}
