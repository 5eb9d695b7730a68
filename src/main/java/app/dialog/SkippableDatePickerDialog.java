/*
 * A DatePickerDialog whose dismiss() can be suppressed once. A caller sets the public
 * ignoreDismiss flag, the next dismiss() leaves the dialog open and clears the flag, and later
 * calls close it as usual.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class SkippableDatePickerDialog extends DatePickerDialog {
    public boolean ignoreDismiss;

    public SkippableDatePickerDialog(Context context, int year, int month, int dayOfMonth, DatePickerDialog.OnDateSetListener onDateSetListener) {
        // The arguments arrive as year, month, day, listener and are passed in the platform
        // constructor's order, with the listener first.
        super(context, onDateSetListener, year, month, dayOfMonth);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onDateSetListener, "listener");
    }

    // While ignoreDismiss is set, one dismiss is swallowed and the flag is cleared.
    @Override
    public void dismiss() {
        if (!this.ignoreDismiss) {
            super.dismiss();
        } else {
            this.ignoreDismiss = false;
        }
    }
}
