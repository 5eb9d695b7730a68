package app.daycare.checkin;

import anc.feature.daycare.repository.service.resp.KidVO;
import anc.feature.daycare.repository.service.resp.PickUpPerson;
import anc.feature.daycare.view.kid.checkin.ActionView;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import app.daycare.binding.CheckInBinding;
import app.feature.daycare.view.checkin.ProfileCheckInViewModel;
import app.daycare.checkin.sheet.RegistrationState;
import app.daycare.absent.reason.AbsentReasonDialog;
import app.daycare.absent.reason.AbsentResult;
import app.core.Resource;
import app.dialog.DialogHelper;

import com.pelvivio.anetcheckin.R;

import o.Unit;
import o.q.a.Function0;
import o.q.a.Function1;
import o.q.b.Intrinsics;

import java.util.Collection;
import java.util.Objects;

/**
 * Handles the ActionView buttons for one registration state. Check-in and check-out build the same
 * request and differ only in loading text and trigger.
 */
public final class CheckInActionListener implements ActionView.ActionListener {
    public final CheckInOutFragment fragment;
    public final RegistrationState checkInItem;

    public CheckInActionListener(CheckInOutFragment checkInOutFragment, RegistrationState registrationState) {
        this.fragment = checkInOutFragment;
        this.checkInItem = registrationState;
    }

    @Override // anc.feature.daycare.view.kid.checkin.ActionView.ActionListener
    public void onAbsent() {
        final CheckInOutFragment fragment = this.fragment;
        // Does nothing when no details value is held yet.
        Resource<RegistrationState> d2 = fragment.getProfileCheckInViewModel().checkInDetailsLiveData.d();
        if (d2 != null) {
            d2.onSuccess(new Function1<RegistrationState, Unit>() {
                @Override
                public Unit invoke(RegistrationState registrationState) {
                    Intrinsics.e(registrationState, "it");
                    Collection collection = registrationState.reasons;
                    // With at least one reason, the reason dialog opens. A null or empty list
                    // instead shows a "reason required" alert whose OK closes the screen.
                    if (!(collection == null || collection.isEmpty())) {
                        // The id comes from the state this listener was built with, not from the
                        // current live value.
                        long registrationId = checkInItem.programRegistration.getRegistrationId();
                        AbsentReasonDialog curDialog = new AbsentReasonDialog();
                        Bundle arguments = new Bundle();
                        arguments.putLong("registration_id", registrationId);
                        curDialog.D0(arguments);

                        Function1<AbsentResult, Unit> function1 = new Function1<AbsentResult, Unit>() {
                            @Override
                            public Unit invoke(AbsentResult absentResult) {
                                Intrinsics.e(absentResult, "result");

                                // Overwritten with the dialog's result, even when that is false.
                                fragment.getProfileCheckInViewModel().dataChanged = absentResult.dataChanged;

                                // Close takes precedence: when both needClose and needReload are
                                // set, no reload is requested.
                                if (absentResult.needClose) {
                                    fragment.getProfileCheckInViewModel().closeTrigger.l(null);
                                } else if (absentResult.needReload) {
                                    ProfileCheckInViewModel profileCheckInViewModel = fragment.getProfileCheckInViewModel();
                                    String str = absentResult.msg;
                                    Objects.requireNonNull(profileCheckInViewModel);
                                    Intrinsics.e(str, "message");
                                    profileCheckInViewModel.reloadTrigger.l(str);
                                }
                                return Unit.INSTANCE;
                            }
                        };
                        Intrinsics.e(function1, "l");
                        // The result listener is attached before the dialog is shown.
                        curDialog.resultListener = function1;
                        curDialog.P0(fragment.i(), "AbsentReasonDialogFragment");

                    } else {
                        DialogHelper.Companion dialogHelper = DialogHelper.INSTANCE;
                        Context context = fragment.x0();
                        Intrinsics.d(context, "requireContext()");

                        Function0<Unit> okFunction1 = new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                fragment.getProfileCheckInViewModel().closeTrigger.l(null);
                                return Unit.INSTANCE;
                            }
                        };

                        DialogHelper.Companion.showAlert(dialogHelper, context, null, fragment.E(R.string.daycare_reason_is_required), false, false,
                                fragment.E(R.string.ok),
                                okFunction1, null, null, null, 922);

                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override // anc.feature.daycare.view.kid.checkin.ActionView.ActionListener
    public void onCheckOut() {
        CheckInOutFragment fragment = this.fragment;
        String message = fragment.E(R.string.daycare_loading_check_out);
        Intrinsics.d(message, "getString(R.string.daycare_loading_check_out)");
        // Loading is shown before the views are read.
        CheckInOutFragment.showLoading(fragment, message);
        CheckInBinding checkInBinding = fragment.binding;
        Intrinsics.c(checkInBinding);
        // A signature is sent only when the pad reports signed; otherwise it is null.
        Bitmap signatureBitmap = checkInBinding.signatureView.isSigned() ? fragment.binding.signatureView.getSignatureBitmap() : null;
        CheckInViewModel checkInViewModel = fragment.getCheckInViewModel();
        CheckInOutFragment fragment2 = fragment;
        KidVO kidVO = fragment2.kid;
        // Throws when kid was never set, which happens when the fragment's arguments lacked kid or
        // date.
        if (kidVO == null) {
            Intrinsics.l("kid");
            throw null;
        }
        PickUpPerson selectedPerson = fragment2.binding.personView.getSelectedPerson();
        CheckInBinding checkInBinding2 = fragment.binding;
        Intrinsics.c(checkInBinding2);
        String parentNotesText = checkInBinding2.parentNotesView.getParentNotesText();
        Objects.requireNonNull(checkInViewModel);
        Intrinsics.e(kidVO, "kid");
        // The request carries the kid, the chosen person, the notes and the optional signature.
        checkInViewModel.checkOutTrigger.j(new CheckInRequest2(kidVO, selectedPerson, parentNotesText, signatureBitmap));
    }

    @Override // anc.feature.daycare.view.kid.checkin.ActionView.ActionListener
    public void onCheckIn() {
        CheckInOutFragment fragment = this.fragment;
        String message = fragment.E(R.string.daycare_loading_check_in);
        Intrinsics.d(message, "getString(R.string.daycare_loading_check_in)");
        CheckInOutFragment.showLoading(fragment, message);
        CheckInBinding checkInBinding = fragment.binding;
        Intrinsics.c(checkInBinding);
        Bitmap signatureBitmap = checkInBinding.signatureView.isSigned() ? fragment.binding.signatureView.getSignatureBitmap() : null;
        CheckInViewModel checkInViewModel = fragment.getCheckInViewModel();
        CheckInOutFragment fragment2 = fragment;
        KidVO kidVO = fragment2.kid;
        if (kidVO == null) {
            Intrinsics.l("kid");
            throw null;
        }
        PickUpPerson selectedPerson = fragment2.binding.personView.getSelectedPerson();
        CheckInBinding checkInBinding2 = fragment.binding;
        Intrinsics.c(checkInBinding2);
        String parentNotesText = checkInBinding2.parentNotesView.getParentNotesText();
        Objects.requireNonNull(checkInViewModel);
        Intrinsics.e(kidVO, "kid");
        checkInViewModel.checkInTrigger.j(new CheckInRequest2(kidVO, selectedPerson, parentNotesText, signatureBitmap));
    }
}
