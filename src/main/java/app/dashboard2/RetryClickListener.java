/*
 * Retry handler for the load-failure alert: it returns the owning LoadingFragment to its loading
 * state, then dismisses the dialog.
 */
package app.dashboard2;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements DialogInterface.OnClickListener {

    /** Owning fragment */
    public final LoadingFragment activity;

    public RetryClickListener(LoadingFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LoadingFragment fragment = this.activity;
        int defaultIndex = LoadingFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The loading state is requested before the dialog is dismissed.
        fragment.showLoadingState();
        dialog.dismiss();
    }
}
