/*
 * Re-evaluates the check-in actions whenever the signature pad reports a change. It reads the
 * latest registration state from the view model's check-in details and, if there is one, calls the
 * fragment's updateAction with the signature's completion flag and whether a person is selected.
 */
package app.daycare.checkin;

import anc.foundation.resources.widget.view.AppSignatureView;

import app.core.Resource;
import app.daycare.binding.CheckInBinding;
import app.daycare.checkin.sheet.KidCheckInViewModel;
import app.daycare.checkin.sheet.RegistrationState;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramCheckStateListener implements AppSignatureView.OnSignatureListener {
    public final CheckInOutFragment fragment;

    public ProgramCheckStateListener(CheckInOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSignatureChanged(boolean isCompleted) {
        CheckInOutFragment fragment = this.fragment;

        int unset = CheckInOutFragment.UNSET_CODE;

        Intrinsics.checkNotNullParameter(fragment, "this$0");

        KidCheckInViewModel viewModel = fragment.getProfileCheckInViewModel();
        Resource checkInDetails = (Resource) viewModel.getCheckInDetailsLiveData().getValue();
        // With no cached details or no data yet, the actions are left unchanged; updateAction runs
        // only after a registration state has loaded.
        if (checkInDetails != null)
        {
            RegistrationState registrationState = (RegistrationState) checkInDetails.data;
            if (registrationState != null)
            {
                CheckInBinding mBinding = fragment.binding;
                Intrinsics.checkNotNull(mBinding);
                // These are the same inputs ProgramRegistrationObserver passes to updateAction,
                // except that the signature flag comes from this callback rather than from the
                // view.
                boolean isChecked = mBinding.personView.hasSelection();
                fragment.updateAction(registrationState, isCompleted, isChecked);
            }
        }

    }
}
