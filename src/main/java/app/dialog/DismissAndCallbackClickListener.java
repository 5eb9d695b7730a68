/*
 * View click listener that dismisses a given AlertDialog and then runs a callback. The dismiss()
 * call returns before the callback is invoked.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DismissAndCallbackClickListener implements View.OnClickListener {
    public final Function0 $callback;
    public final AlertDialog $dialog;

    public DismissAndCallbackClickListener(AlertDialog dialog, Function0 callback) {
        this.$dialog = dialog;
        this.$callback = callback;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.$dialog;
        Function0 function0 = this.$callback;
        // Both fields must be non-null; a null callback is rejected here, while the dialog
        // listeners above skip it.
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(function0, "$callback");
        dialog.dismiss();
        function0.invoke();
    }
}
