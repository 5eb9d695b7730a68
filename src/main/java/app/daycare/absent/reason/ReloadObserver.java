/*
 * Reacts to the parent model's absent results for AbsentReasonDialog. Each emission dismisses
 * loadingDialog, then hands the Resource an AbsentSuccessHandler and an error toast handler. A
 * RELOAD status that carries ErrorInfo reports AbsentResult(true, true, false, message) and
 * dismisses the dialog.
 */
package app.daycare.absent.reason;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.core.Resource;
import app.core.Status;
import app.error.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReloadObserver implements Observer {
    public final AbsentReasonDialog fragment;

    public ReloadObserver(AbsentReasonDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AbsentReasonDialog fragment = this.fragment;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The loading dialog is dismissed on every emission, whatever the status.
        DialogFragment parentFragment = fragment.loadingDialog;
        if (parentFragment != null) {
            parentFragment.dismiss();
        }
        resource.onSuccess(new AbsentSuccessHandler(fragment));
        resource.onError(new unnamed.ErrorToastHandler(0, fragment));
        // A RELOAD with a null error is ignored here.
        if (Status.RELOAD == resource.status) {
            ErrorInfo error = resource.error;
            if (error != null) {
                Intrinsics.checkNotNullParameter(error, "err");
                Function1<? super AbsentResult, Unit> resultCallback = fragment.resultCallback;
                if (resultCallback != null) {
                    String message = error.message;
                    // A null message is sent as an empty string.
                    String text = message == null ? "" : message;
                    resultCallback.invoke(new AbsentResult(true, true, false, text));
                }
                // The dialog is dismissed even when no resultCallback is set.
                fragment.dismiss();
            }
        }
    }
}
