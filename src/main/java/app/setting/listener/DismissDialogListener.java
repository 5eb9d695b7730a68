/*
 * A stateless dialog button handler that only closes the dialog; because it has no fields, the
 * single INSTANCE can be reused for any dialog.
 */
package app.setting.listener;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        dialog.dismiss();
    }
}
