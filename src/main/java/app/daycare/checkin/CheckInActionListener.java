/*
 * Turns the three action-button taps of the check-in screen into dialogs or view-model requests on
 * the owning CheckInOutFragment. Check-in and check-out both show a loading dialog and read the
 * same inputs from the fragment: the kid, the selected person, the parent notes and an optional
 * signature bitmap. Each then posts a CheckInOutRequest to the matching trigger of the
 * fragment-scoped CheckInViewModel. Absent reads the current registration details from the
 * activity-scoped KidCheckInViewModel and opens either the absence-reason dialog or a
 * required-reason alert, and both lead to close or reload signals on that view model. Every method
 * reads the fragment's binding, so it only works while the fragment's view exists.
 */
package app.daycare.checkin;

import anc.feature.daycare.repository.service.resp.KidVO;
import anc.feature.daycare.repository.service.resp.PickUpPerson;
import anc.feature.daycare.view.kid.checkin.ActionView;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import app.daycare.binding.CheckInBinding;
import app.daycare.checkin.sheet.KidCheckInViewModel;
import app.daycare.checkin.sheet.RegistrationState;
import app.daycare.absent.reason.AbsentReasonDialog;
import app.daycare.absent.reason.AbsentResult;
import app.core.Resource;
import app.dialog.DialogHelper;

import com.pelvivio.anetcheckin.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Objects;

public final class CheckInActionListener implements ActionView.ActionListener {
    public final CheckInOutFragment fragment;
    /**
     * Only its programRegistration id is used, to build the reason dialog's arguments; the reasons
     * list checked in onAbsent comes from the view model's current value instead.
     */
    public final RegistrationState checkInItem;

    public CheckInActionListener(CheckInOutFragment checkInOutFragment, RegistrationState registrationState) {
        this.fragment = checkInOutFragment;
        this.checkInItem = registrationState;
    }

    @Override // anc.feature.daycare.view.kid.checkin.ActionView.ActionListener
    public void onAbsent() {
        final CheckInOutFragment fragment = this.fragment;
        // The value is null until the details LiveData has been set, and in that case the tap does
        // nothing.
        Resource<RegistrationState> d2 = fragment.getProfileCheckInViewModel().getCheckInDetailsLiveData().getValue();
        if (d2 != null) {
            d2.onSuccess(new Function1<RegistrationState, Unit>() {
                @Override
                public Unit invoke(RegistrationState registrationState) {
                    Intrinsics.checkNotNullParameter(registrationState, "it");
                    Collection collection = registrationState.reasons;
                    // Only a non-null, non-empty reasons collection opens the reason dialog; a
                    // null or empty one falls through to the alert branch.
                    if (!(collection == null || collection.isEmpty())) {
                        long registrationId = checkInItem.programRegistration.getRegistrationId();
                        AbsentReasonDialog curDialog = new AbsentReasonDialog();
                        Bundle arguments = new Bundle();
                        // Passing the id through the arguments Bundle lets the dialog read it
                        // again if the system recreates the dialog.
                        arguments.putLong("registration_id", registrationId);
                        curDialog.setArguments(arguments);

                        Function1<AbsentResult, Unit> function1 = new Function1<AbsentResult, Unit>() {
                            @Override
                            public Unit invoke(AbsentResult absentResult) {
                                Intrinsics.checkNotNullParameter(absentResult, "result");

                                // The dataChanged flag is recorded before either trigger fires, so
                                // observers of the close or reload trigger already see it.
                                fragment.getProfileCheckInViewModel().setCloseRequested(absentResult.dataChanged);

                                // needClose takes priority. When both needClose and needReload are
                                // set, only the close trigger fires. When neither is set, only the
                                // flag above changes.
                                if (absentResult.needClose) {
                                    fragment.getProfileCheckInViewModel().getCloseTrigger().setValue(null);
                                } else if (absentResult.needReload) {
                                    KidCheckInViewModel profileCheckInViewModel = fragment.getProfileCheckInViewModel();
                                    String str = absentResult.msg;
                                    Objects.requireNonNull(profileCheckInViewModel);
                                    Intrinsics.checkNotNullParameter(str, "message");
                                    // The result's message becomes the reload trigger's value; the
                                    // parameter check above throws if msg is null.
                                    profileCheckInViewModel.getReloadTrigger().setValue(str);
                                }
                                return Unit.INSTANCE;
                            }
                        };
                        Intrinsics.checkNotNullParameter(function1, "l");
                        curDialog.resultCallback = function1;
                        // Shown on the child fragment manager, so the dialog belongs to this
                        // fragment rather than to the activity.
                        curDialog.show(fragment.getChildFragmentManager(), "AbsentReasonDialogFragment");

                    } else {
                        DialogHelper.Companion dialogHelper = DialogHelper.Companion;
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

                        Function0<Unit> okFunction1 = new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // Tapping OK closes through the same close trigger as the dialog
                                // path, but leaves the close-requested flag unchanged.
                                fragment.getProfileCheckInViewModel().getCloseTrigger().setValue(null);
                                return Unit.INSTANCE;
                            }
                        };

                        // The alert has no title, uses the reason-required text as its message and
                        // has a single OK button wired to okFunction1; the remaining optional
                        // arguments stay null or false.
                        DialogHelper.Companion.showAlert$default(dialogHelper, context, null, fragment.getString(R.string.daycare_reason_is_required), false, false,
                                fragment.getString(R.string.ok),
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
        String message = fragment.getString(R.string.daycare_loading_check_out);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.daycare_loading_check_out)");
        // showLoading dismisses any loading dialog that is already tracked before showing this
        // one; showError and onDestroyView clear it later.
        CheckInOutFragment.showLoading(fragment, message);
        CheckInBinding checkInBinding = fragment.binding;
        Intrinsics.checkNotNull(checkInBinding);
        // A bitmap is taken only when the pad reports a signature; otherwise the request carries
        // null.
        Bitmap signatureBitmap = checkInBinding.signatureView.isSigned() ? fragment.binding.signatureView.getSignatureBitmap() : null;
        CheckInViewModel checkInViewModel = fragment.getCheckInViewModel();
        CheckInOutFragment fragment2 = fragment;
        KidVO kidVO = fragment2.kid;
        // kid is assigned in onViewCreated only when both the kid and date arguments were present;
        // without them this throws the uninitialized-property exception for "kid".
        if (kidVO == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kid");
            throw null;
        }
        PickUpPerson selectedPerson = fragment2.binding.personView.getSelectedPerson();
        CheckInBinding checkInBinding2 = fragment.binding;
        Intrinsics.checkNotNull(checkInBinding2);
        String parentNotesText = checkInBinding2.parentNotesView.getParentNotesText();
        Objects.requireNonNull(checkInViewModel);
        Intrinsics.checkNotNullParameter(kidVO, "kid");
        // postValue delivers on the main thread later. If a second request is posted before
        // delivery, it replaces the first, so observers see only the latest one.
        checkInViewModel.getCheckOutTrigger().postValue(new CheckInOutRequest(kidVO, selectedPerson, parentNotesText, signatureBitmap));
    }

    @Override // anc.feature.daycare.view.kid.checkin.ActionView.ActionListener
    public void onCheckIn() {
        CheckInOutFragment fragment = this.fragment;
        String message = fragment.getString(R.string.daycare_loading_check_in);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.daycare_loading_check_in)");
        // This body matches onCheckOut except for the loading text and the trigger; a change to
        // the gathered inputs has to be made in both methods.
        CheckInOutFragment.showLoading(fragment, message);
        CheckInBinding checkInBinding = fragment.binding;
        Intrinsics.checkNotNull(checkInBinding);
        Bitmap signatureBitmap = checkInBinding.signatureView.isSigned() ? fragment.binding.signatureView.getSignatureBitmap() : null;
        CheckInViewModel checkInViewModel = fragment.getCheckInViewModel();
        CheckInOutFragment fragment2 = fragment;
        KidVO kidVO = fragment2.kid;
        if (kidVO == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kid");
            throw null;
        }
        PickUpPerson selectedPerson = fragment2.binding.personView.getSelectedPerson();
        CheckInBinding checkInBinding2 = fragment.binding;
        Intrinsics.checkNotNull(checkInBinding2);
        String parentNotesText = checkInBinding2.parentNotesView.getParentNotesText();
        Objects.requireNonNull(checkInViewModel);
        Intrinsics.checkNotNullParameter(kidVO, "kid");
        // This posts to the check-in trigger, not the check-out one, and has the same
        // replace-before-delivery behaviour.
        checkInViewModel.getCheckInTrigger().postValue(new CheckInOutRequest(kidVO, selectedPerson, parentNotesText, signatureBitmap));
    }
}
