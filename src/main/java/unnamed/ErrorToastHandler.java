/*
 * Holds two one-argument callbacks that receive an ErrorInfo on behalf of an AbsentReasonDialog,
 * with kind picking the branch. Kind 0 shows the error message as a long toast through the shared
 * ToastManager, cancelling whichever toast the manager last showed. Kind 1 passes the error to the
 * dialog's resultCallback as an AbsentResult and then dismisses the dialog. Any other kind throws
 * when invoked.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import app.error.ErrorInfo;
import app.ui.ToastManager;
import app.daycare.absent.reason.AbsentReasonDialog;
import app.daycare.absent.reason.AbsentResult;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorToastHandler extends Lambda implements Function1 {
    /**
     * kind is fixed at construction and selects the branch of invoke; for both kinds 0 and 1 owner
     * must be an AbsentReasonDialog, since each branch casts it.
     */
    public final int kind;
    public final Object owner;

    public ErrorToastHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str;
        switch (this.kind) {
            case 0:
                ErrorInfo errorInfo2 = (ErrorInfo) obj;
                Intrinsics.checkNotNullParameter(errorInfo2, "err");
                Context requireContext = ((AbsentReasonDialog) this.owner).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // A null message becomes an empty string, so makeText always gets non-null text.
                String str2 = errorInfo2.message;
                if (str2 == null) {
                    str = "";
                } else {
                    str = str2;
                }
                ToastManager toastManager = ToastManager.instance;
                // While the manager is suppressed, nothing is shown and the error is dropped
                // without notice.
                if (!toastManager.suppressed) {
                    Toast toast = Toast.makeText(requireContext, str, Toast.LENGTH_LONG);
                    // Cancel the previously shown toast before showing the new one
                    WeakReference<Toast> lastToast = toastManager.lastToast;
                    if (lastToast != null) {
                        Toast previousToast = lastToast.get();
                        if (previousToast != null) {
                            previousToast.cancel();
                        }
                    }
                    // suppressed is read again after the old toast is cancelled; if it is set at
                    // that point, the session-timeout notice appears instead of the new toast, and
                    // lastToast keeps its old reference.
                    if (toastManager.suppressed) {
                        toastManager.showSessionTimeout();
                    } else {
                        // Only a weak reference is stored; if the toast has been collected, the
                        // next call's get returns null and the cancel is skipped.
                        toastManager.lastToast = new WeakReference<>(toast);
                        toast.show();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ErrorInfo errorInfo3 = (ErrorInfo) obj;
                Intrinsics.checkNotNullParameter(errorInfo3, "err");
                Function1 function1 = ((AbsentReasonDialog) this.owner).resultCallback;
                if (function1 != null) {
                    String str3 = errorInfo3.message;
                    if (str3 == null) {
                        str3 = "";
                    }
                    // The result carries the flags true, true, false plus the error text; with no
                    // callback set, nothing is reported, but the dialog is still dismissed below.
                    function1.invoke(new AbsentResult(true, true, false, str3));
                }
                ((AbsentReasonDialog) this.owner).dismiss();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
