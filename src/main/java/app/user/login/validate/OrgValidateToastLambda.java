/*
 * Error callback that shows an ErrorInfo's message as a long toast through the shared
 * ToastManager. An error without a message shows nothing. Before showing, it cancels the toast the
 * manager last remembered, so the new one replaces it instead of queueing behind it. The new toast
 * is then recorded in a weak reference, so the manager never keeps a finished toast alive.
 */
package app.user.login.validate;

import anc.feature.user.view.login.validate.OrgValidateFragment;

import android.content.Context;
import android.widget.Toast;

import app.error.ErrorInfo;
import app.ui.ToastManager;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrgValidateToastLambda extends Lambda implements Function1 {
    public final OrgValidateFragment fragment;

    public OrgValidateToastLambda(OrgValidateFragment orgValidateFragment) {
        super(1);
        this.fragment = orgValidateFragment;
    }

    @Override
    public Object invoke(Object obj) {
        ErrorInfo errorInfo = (ErrorInfo) obj;
        Intrinsics.checkNotNullParameter(errorInfo, "it");
        OrgValidateFragment orgValidateFragment = this.fragment;
        String str2 = errorInfo.message;
        // A null or zero-length message skips the toast entirely.
        if (!(str2 == null || str2.length() == 0)) {
            Context context = orgValidateFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String str3 = errorInfo.message;
            Intrinsics.checkNotNull(str3);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(str3, "message");
            ToastManager toastManager = ToastManager.instance;
            // While the manager is suppressed, no toast is built.
            if (!toastManager.suppressed) {
                // Duration 1 is Toast.LENGTH_LONG.
                Toast makeText = Toast.makeText(context, str3, 1);
                Intrinsics.checkNotNullExpressionValue(makeText, "toast");
                WeakReference<Toast> weakReference = toastManager.lastToast;
                if (weakReference != null) {
                    Toast toast = weakReference.get();
                    if (toast != null) {
                        toast.cancel();
                    }
                }
                // suppressed is read a second time after the cancel. If it has become true, the
                // session-timeout message is shown instead of this toast.
                if (toastManager.suppressed) {
                    toastManager.showSessionTimeout();
                } else {
                    toastManager.lastToast = new WeakReference<>(makeText);
                    makeText.show();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
