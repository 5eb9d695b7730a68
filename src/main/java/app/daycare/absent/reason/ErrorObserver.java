/*
 * Watches a Resource stream for ParentNotesDialog. Every emission first dismisses its
 * loadingDialog, and an ERROR that carries ErrorInfo becomes a long toast. The toast text is the
 * string resource errorRes, with message used as its format argument when message is non-null.
 * Toasts go through the shared ToastManager, which may suppress them or show a session-timeout
 * notice in their place.
 */
package app.daycare.absent.reason;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.core.Resource;
import app.core.Status;
import app.error.ErrorInfo;
import app.ui.ToastManager;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorObserver implements Observer {
    public final ParentNotesDialog fragment;

    public ErrorObserver(ParentNotesDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ParentNotesDialog fragment = this.fragment;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // This runs on every emission, success included, so a pending loading dialog closes on the
        // first result.
        DialogFragment loadingDialog = fragment.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (resource.status == Status.ERROR) {
            ErrorInfo error = resource.error;
            // An ERROR without ErrorInfo shows nothing.
            if (error != null) {
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullParameter(error, "error");
                String string = context.getString(error.errorRes);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(error.errRes)");
                String message = error.message;
                if (message != null) {
                    Locale locale = Locale.US;
                    // Locale.US makes the formatting independent of the device locale. Example: a
                    // resource text "Failed: %s" with message "timeout" becomes "Failed: timeout";
                    // with a null message, the resource text is shown unchanged.
                    string = String.format(locale, string, Arrays.copyOf(new Object[]{message}, 1));
                    Intrinsics.checkNotNullExpressionValue(string, "java.lang.String.format(locale, format, *args)");
                }
                Context context1 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context1, "requireContext()");
                Intrinsics.checkNotNull(string);
                Intrinsics.checkNotNullParameter(context1, "context");
                Intrinsics.checkNotNullParameter(string, "message");
                ToastManager toastManager = ToastManager.instance;
                if (!toastManager.suppressed) {
                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast toast = Toast.makeText(context1, string, 1);
                    Intrinsics.checkNotNullExpressionValue(toast, "toast");
                    WeakReference<Toast> lastToast = toastManager.lastToast;
                    if (lastToast != null) {
                        Toast previous = lastToast.get();
                        if (previous != null) {
                            previous.cancel();
                        }
                    }
                    // Checked again after the previous toast is cancelled; if suppression was set
                    // in the meantime, the session-timeout notice is shown instead.
                    if (toastManager.suppressed) {
                        toastManager.showSessionTimeout();
                    } else {
                        toastManager.lastToast = new WeakReference<>(toast);
                        toast.show();
                    }
                }
            }
        }
    }
}
