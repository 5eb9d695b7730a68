/*
 * Handles errors from loading the reasons. When the ErrorInfo carries a message, it shows that
 * message as a long toast through the shared ToastManager and then dismisses the dialog.
 */
package app.daycare.absent.reason;

import android.content.Context;
import android.widget.Toast;

import app.error.ErrorInfo;
import app.ui.ToastManager;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToastErrorHandler extends Lambda implements Function1 {
    public final AbsentReasonDialog fragment;

    public ToastErrorHandler(AbsentReasonDialog fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        ErrorInfo error = (ErrorInfo) obj;
        Intrinsics.checkNotNullParameter(error, "it");
        String message = error.message;
        // A null message does nothing at all: no toast is shown and the dialog stays open.
        if (message != null) {
            AbsentReasonDialog fragment = this.fragment;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(message, "message");
            ToastManager toastManager = ToastManager.instance;
            if (!toastManager.suppressed) {
                // The raw message is shown as it is; errorRes is not used here, unlike in
                // ErrorObserver.
                Toast toast = Toast.makeText(context, message, 1);
                Intrinsics.checkNotNullExpressionValue(toast, "toast");
                WeakReference<Toast> lastToast = toastManager.lastToast;
                if (lastToast != null) {
                    Toast previous = lastToast.get();
                    if (previous != null) {
                        previous.cancel();
                    }
                }
                // Checked again after the previous toast is cancelled; if suppression was set in
                // the meantime, the session-timeout notice is shown instead.
                if (toastManager.suppressed) {
                    toastManager.showSessionTimeout();
                } else {
                    toastManager.lastToast = new WeakReference<>(toast);
                    toast.show();
                }
            }
            // The dialog is dismissed whether or not the toast was suppressed.
            fragment.dismiss();
        }
        return Unit.INSTANCE;
    }
}
