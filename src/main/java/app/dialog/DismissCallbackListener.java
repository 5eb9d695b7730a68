/*
 * Adapts an optional Function0 into a dialog dismiss listener that runs it from onDismiss; a null
 * callback means no action.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final Function0 callback;

    public DismissCallbackListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Function0 function0 = this.callback;
        // This null check lets showAlert set this listener even when it has no callback.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
