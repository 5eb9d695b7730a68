/*
 * Shows an ErrorInfo to the user either as an alert dialog or as a long toast routed through the
 * shared ToastManager. show takes the text from the error's own message and falls back to its
 * string resource. It then uses the dialog for a ResourceErrorInfo and the toast for any other
 * error. In the toast branch, onAction runs right after the toast is requested, even when the
 * manager suppresses the toast.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import app.error.ErrorInfo;
import app.error.ResourceErrorInfo;
import app.dialog.DialogHelper;

import com.pelvivio.anetcheckin.R;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorToast {

    public final Context context;
    public final ErrorInfo error;
    public final Function0<Unit> onAction;

    public final void show() {
        ToastDuration duration = ToastDuration.LONG;
        Context ctx = this.context;
        ErrorInfo err = this.error;
        Intrinsics.checkNotNullParameter(err, "error");
        String string;
        if (ctx == null) {
            string = null;
        } else {
            string = err.message;
            if (string == null) {
                // get the string from the resource id, if no special message
                string = ctx.getString(err.errorRes);
            }
        }

        if (this.error instanceof ResourceErrorInfo) {
            // this kind of error is shown in a dialog instead of a toast
            DialogHelper.Companion companion = DialogHelper.Companion;
            // Passes the resolved text as the message, OK as the button label, and onAction on to
            // the dialog helper, so this branch never calls onAction directly.
            DialogHelper.Companion.showAlert$default(companion, ctx, null, string, false,
                    true, ctx.getString(R.string.ok), null, null, null, this.onAction, 450);
        } else {
            // Toast.makeText needs non-null text, so an unresolved message is replaced by an empty
            // string here.
            if (string == null) {
                string = "";
            }

            ToastManager instance = ToastManager.instance;
            Intrinsics.checkNotNullParameter(ctx, "context");
            Intrinsics.checkNotNullParameter(string, "message");
            Intrinsics.checkNotNullParameter(duration, "duration");
            // While suppressed is set, no toast is created and the previous one is not cancelled;
            // only onAction runs.
            if (!instance.suppressed) {
                Toast toast = Toast.makeText(ctx, string, Toast.LENGTH_LONG);
                Intrinsics.checkNotNullExpressionValue(toast, "toast");
                // cancel the last toast, in case there's still one on the screen
                WeakReference<Toast> prevToast = instance.lastToast;
                if (prevToast != null) {
                    Toast prev = prevToast.get();
                    if (prev != null)
                        prev.cancel();
                }

                if (instance.suppressed) {
                    // session timeout
                    instance.showSessionTimeout();
                } else {
                    // Held weakly so the manager does not keep a finished toast alive; the next
                    // toast cancels this one if it can still be reached.
                    instance.lastToast = new WeakReference<>(toast);
                    toast.show();
                }
            }
            Function0<Unit> onActionFunction = this.onAction;
            if (onActionFunction != null)
                onActionFunction.invoke();
        }
    }

    public ErrorToast(ErrorInfo err, Context context, Function0<Unit> onAction) {
        Intrinsics.checkNotNullParameter(err, "err");
        Intrinsics.checkNotNullParameter(context, "context");
        this.error = err;
        this.context = context;
        this.onAction = onAction;
    }
}
