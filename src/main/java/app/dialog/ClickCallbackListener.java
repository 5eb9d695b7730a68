/*
 * Adapts an optional Function0 into a dialog click listener; a null callback makes the click do
 * nothing extra.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ClickCallbackListener implements DialogInterface.OnClickListener {
    public final Function0 callback;

    public ClickCallbackListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Function0 function0 = this.callback;
        // which is ignored, so the callback runs for whatever button this is attached to.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
