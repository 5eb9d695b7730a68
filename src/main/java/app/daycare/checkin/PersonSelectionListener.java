/*
 * Recomputes the action buttons whenever the person selection changes, combining the new selection
 * flag with the current registration details and the signature state.
 */
package app.daycare.checkin;

import anc.feature.daycare.view.kid.checkin.person.PersonView;

import app.daycare.binding.CheckInBinding;
import app.daycare.checkin.sheet.RegistrationState;
import app.core.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class PersonSelectionListener implements PersonView.PersonSelectListener {
    public final CheckInOutFragment fragment;

    public PersonSelectionListener(CheckInOutFragment checkInOutFragment) {
        this.fragment = checkInOutFragment;
    }

    @Override // anc.feature.daycare.view.kid.checkin.person.PersonView.PersonSelectListener
    public void onSelectionChanged(boolean z) {
        CheckInOutFragment fragment = this.fragment;
        Resource d2 = fragment.getProfileCheckInViewModel().getCheckInDetailsLiveData().getValue();
        // A change that arrives before the details load, or while the Resource holds no data,
        // leaves the buttons untouched.
        if (d2 == null) {
            return;
        }
        RegistrationState registrationState = (RegistrationState) d2.data;
        if (registrationState == null) {
            return;
        }
        CheckInBinding checkInBinding = fragment.binding;
        Intrinsics.checkNotNull(checkInBinding);
        // z is passed as hasAuthorizedPerson, and the signature flag is read fresh from the pad,
        // so both inputs are current.
        fragment.updateAction(registrationState, checkInBinding.signatureView.isSigned(), z);
    }
}
