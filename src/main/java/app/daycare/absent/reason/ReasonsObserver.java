/*
 * Observes the check-in details for AbsentReasonDialog and hands each Resource a
 * ReasonsResultHandler through onSuccess and a ToastErrorHandler through onError.
 */
package app.daycare.absent.reason;

import androidx.lifecycle.Observer;

import app.core.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class ReasonsObserver implements Observer {
    public final AbsentReasonDialog fragment;

    public ReasonsObserver(AbsentReasonDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AbsentReasonDialog fragment = this.fragment;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Both handlers are created fresh for each emission and bound to the same dialog.
        resource.onSuccess(new ReasonsResultHandler(fragment));
        resource.onError(new ToastErrorHandler(fragment));
    }
}
