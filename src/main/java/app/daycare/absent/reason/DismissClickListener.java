/*
 * Closes the ParentNotesDialog's dialog on click without reporting any result; nothing happens if
 * that fragment has no dialog.
 */
package app.daycare.absent.reason;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final ParentNotesDialog fragment;

    public DismissClickListener(ParentNotesDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        DialogFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // This dismisses the Dialog object itself rather than calling dismiss on the fragment.
        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
