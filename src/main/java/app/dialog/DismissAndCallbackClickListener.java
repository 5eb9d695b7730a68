package app.dialog;

import android.view.View;

import d.c.c.AlertDialog;

import o.q.a.Function0;
import o.q.b.Intrinsics;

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
        Intrinsics.e(dialog, "$dialog");
        Intrinsics.e(function0, "$callback");
        // The dismiss happens first, so callback runs with the dialog already dismissed.
        dialog.dismiss();
        function0.invoke();
    }
}
