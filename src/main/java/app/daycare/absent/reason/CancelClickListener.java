/*
 * Handles the cancel button of AbsentReasonDialog: it reports AbsentResult(false, false, false,
 * "") when resultCallback is set, then dismisses the dialog.
 */
package app.daycare.absent.reason;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener {
    public final AbsentReasonDialog fragment;

    public CancelClickListener(AbsentReasonDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        AbsentReasonDialog fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Function1<? super AbsentResult, Unit> resultCallback = fragment.resultCallback;
        if (resultCallback != null) {
            resultCallback.invoke(new AbsentResult(false, false, false, ""));
        }
        // getDialog can be null once the dialog is torn down; in that case only the callback runs.
        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
