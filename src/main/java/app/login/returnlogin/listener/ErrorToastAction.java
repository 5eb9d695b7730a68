/*
 * Error callback for the session step: it shows the error message as a long Toast through the
 * shared ToastManager, which keeps one current toast by cancelling the one it last showed. A null
 * or empty message shows nothing, and nothing is shown while the manager is suppressed.
 */
package app.login.returnlogin.listener;

import anc.feature.user.view.login.returnLogin.ReturnLoginFragment;

import android.content.Context;
import android.widget.Toast;

import app.error.ErrorInfo;
import app.ui.ToastManager;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorToastAction extends Lambda implements Function1 {
    public final ReturnLoginFragment fragment;

    public ErrorToastAction(ReturnLoginFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o1) {
        ErrorInfo it = (ErrorInfo) o1;
        if (!(it.message == null || it.message.length() == 0)) {
            Context context = ((fragment).requireContext());
            String message = it.message;
            ToastManager instance = ToastManager.instance;
            if (!instance.suppressed) {
                // Duration 1 is Toast.LENGTH_LONG.
                Toast toast = Toast.makeText(context, message, 1);
                // Held weakly, so the manager does not keep an old toast alive; a cleared
                // reference just skips the cancel.
                WeakReference<Toast> weakReference = instance.lastToast;
                if (weakReference != null) {
                    Toast toast2 = weakReference.get();
                    if (toast2 != null) {
                        toast2.cancel();
                    }
                }
                // Checked again after the cancel; if suppression is set by then, the
                // session-timeout message is shown instead and lastToast keeps its old value.
                if (instance.suppressed) {
                    instance.showSessionTimeout();
                } else {
                    instance.lastToast = new WeakReference<>(toast);
                    toast.show();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
