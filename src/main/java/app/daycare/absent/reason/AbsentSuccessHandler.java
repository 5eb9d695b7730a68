/*
 * Runs when saving an absence reports success. It shows a short success toast through the shared
 * ToastManager, reports AbsentResult(true, false, true, "") to resultCallback and dismisses the
 * dialog. The String argument is only null-checked and is not otherwise used.
 */
package app.daycare.absent.reason;

import android.content.Context;
import android.widget.Toast;

import app.ui.ToastManager;

import com.pelvivio.anetcheckin.R;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AbsentSuccessHandler extends Lambda implements Function1 {
    public final AbsentReasonDialog fragment;

    public AbsentSuccessHandler(AbsentReasonDialog fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String s = fragment.getString(R.string.daycare_absent_successfully);
        Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.daycare_absent_successfully)");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(s, "message");
        ToastManager toastManager = ToastManager.instance;
        // While ToastManager.suppressed is set, no toast is made here. Otherwise the previous
        // toast is cancelled first so that toasts don't stack, and the weak reference lets a
        // finished toast be collected.
        if (!toastManager.suppressed) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast toast = Toast.makeText(context, s, 0);
            Intrinsics.checkNotNullExpressionValue(toast, "toast");
            WeakReference<Toast> lastToast = toastManager.lastToast;
            if (lastToast != null) {
                Toast previous = lastToast.get();
                if (previous != null) {
                    previous.cancel();
                }
            }
            // suppressed is checked again after the previous toast is cancelled; if it is now set,
            // the session-timeout notice is shown instead of this toast.
            if (toastManager.suppressed) {
                toastManager.showSessionTimeout();
            } else {
                toastManager.lastToast = new WeakReference<>(toast);
                toast.show();
            }
        }
        Function1<? super AbsentResult, Unit> resultCallback = fragment.resultCallback;
        if (resultCallback != null) {
            // The result is reported before dismiss, so the callback runs while this dialog is
            // still showing.
            resultCallback.invoke(new AbsentResult(true, false, true, ""));
        }
        // Closes only this dialog. ReloadObserver has already dismissed loadingDialog before this
        // handler runs.
        fragment.dismiss();
        return Unit.INSTANCE;
    }
}
