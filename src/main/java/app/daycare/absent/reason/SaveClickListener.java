/*
 * Handles the save button. It reads the current check-in details from the shared
 * KidCheckInViewModel and, if there are any, passes the Resource a SubmitReasonAction bound to
 * this dialog.
 */
package app.daycare.absent.reason;

import android.view.View;

import app.core.Resource;
import app.daycare.checkin.sheet.KidCheckInViewModel;
import app.daycare.checkin.sheet.RegistrationState;

import kotlin.jvm.internal.Intrinsics;

public final class SaveClickListener implements View.OnClickListener {
    public final AbsentReasonDialog fragment;

    public SaveClickListener(AbsentReasonDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        AbsentReasonDialog fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Resource<RegistrationState> value = ((KidCheckInViewModel) fragment.checkInViewModel$delegate.getValue()).getCheckInDetailsLiveData().getValue();
        // getValue returns the last emitted value; it is null before the first emission, and then
        // nothing is submitted.
        if (value != null) {
            value.onSuccess(new SubmitReasonAction(fragment));
        }
    }
}
