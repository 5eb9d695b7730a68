/*
 * Lays out the check-in screen when a registration state loads successfully. It fills the program
 * summary, sorts the kid's pick-up persons and shows them as drop-off or pick-up choices depending
 * on kid status, wires the parent-notes view, shows or hides the signature pad, binds the history
 * view to loading callbacks and installs the action listener. It ends by calling the fragment's
 * updateAction with the current signature and selection. Non-success results and a null state
 * change nothing. Every step requires fragment.binding to be non-null, so a result may only arrive
 * while the fragment's view exists.
 */
package app.daycare.checkin;

import anc.feature.daycare.api.data.ProgramRegistration;
import anc.feature.daycare.repository.service.resp.KidVO;
import anc.feature.daycare.repository.service.resp.RespProfile;
import anc.feature.daycare.view.kid.checkin.ActionView;
import anc.feature.daycare.view.kid.checkin.ParentNotesView;
import anc.feature.daycare.view.kid.checkin.ProgramView;
import anc.feature.daycare.view.kid.checkin.history.HistoryView;
import anc.feature.user.api.data.NameDisplayStyle;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.core.Resource;
import app.core.Status;
import app.daycare.binding.CheckInBinding;
import app.daycare.checkin.sheet.KidCheckInViewModel;
import app.daycare.checkin.sheet.PickUpPersonComparator;
import app.daycare.checkin.sheet.RegistrationState;
import app.daycare.absent.reason.ParentNotesViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramRegistrationObserver implements Observer {
    public final CheckInOutFragment fragment;

    public ProgramRegistrationObserver(CheckInOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CheckInOutFragment fragment = this.fragment;
        Resource results = (Resource) obj;

        int unset = CheckInOutFragment.UNSET_CODE;

        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Only SUCCESS is handled; loading or error emissions leave whatever an earlier success
        // drew.
        if (results.status == Status.SUCCESS) {
            RegistrationState regState = (RegistrationState) results.data;
            if (regState == null) {
                // Nothing to do
                return;

            }

            ProgramRegistration registration = regState.programRegistration;
            CheckInBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ProgramView programView = binding.programView;
            programView.setProgram(
                    new ProgramView.Program(registration.getProgramName(), registration.getBeginTime(),
                            registration.getEndTime(), registration.getDate())
            );

            RespProfile profile = regState.profile;
            int status = regState.kidStatus;
            KidCheckInViewModel viewModel = fragment.getProfileCheckInViewModel();
            // profile is used without a null check, so a successful state must carry a profile.
            List kidPickUpPersons = profile.getPickUpPersons();


            viewModel.getClass();
            Intrinsics.checkNotNullParameter(kidPickUpPersons, "persons");

            // The sort follows the user's name display style: the comparator gets true when the
            // style resolves to LastFirst and false for any other style.
            boolean isLastFirst = NameDisplayStyle.Companion.resolveDisplayStyle() == NameDisplayStyle.LastFirst;
            List personList =
                    CollectionsKt.sortedWith(kidPickUpPersons, new PickUpPersonComparator(isLastFirst));
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            // A new PersonSelectionListener bound to the fragment is installed on every successful
            // emission.
            PersonSelectionListener listener = new PersonSelectionListener(fragment);
            binding.personView.setPersonSelectListener(listener);

            // Kid status picks the list mode: status 1 or 6 shows drop-off persons, status 2 shows
            // pick-up persons, and any other status hides the list. For example, kidStatus 2 shows
            // the sorted persons as pick-up choices.
            if (status == 1 || status == 6) {
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.personView.setVisibility(View.VISIBLE);

                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.personView.setDropOffPersons(personList);
            } else if (status == 2) {

                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.personView.setVisibility(View.VISIBLE);

                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.personView.setPickupPersons(personList);
            } else {
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.personView.setVisibility(View.GONE);
            }

            // Parent notes are wired only when the state allows check-in; otherwise the notes view
            // is hidden.
            if (regState.canCheckIn) {
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ParentNotesView parentNotesView = binding.parentNotesView;
                KidVO kidVO = fragment.kid;
                // fragment.kid must be set before a check-in-capable state arrives; if it is null,
                // an uninitialized-property exception is thrown.
                if (kidVO != null) {
                    String parentNotes = registration.getParentNotes();

                    Intrinsics.checkNotNullParameter(kidVO, "kid");
                    Intrinsics.checkNotNullParameter(fragment, "fragment");
                    // ViewModelProvider scoped to the fragment returns the same
                    // ParentNotesViewModel across emissions for as long as the fragment lives.
                    parentNotesView.presenter =
                            new ViewModelProvider(fragment).get(ParentNotesViewModel.class);
                    parentNotesView.setOnClickListener(new ParentNotesClickListener(parentNotesView, kidVO,
                            fragment));
                    ParentNotesViewModel viewModel2 = parentNotesView.presenter;

                    if (viewModel2 != null) {
                        LiveData mParentNotesResults = viewModel2.getParentNotesResults();
                        if (mParentNotesResults != null) {
                            Observer observer = new ParentNotesObserver(parentNotesView);
                            // Observing with the view lifecycle owner stops delivery once the
                            // fragment's view is destroyed.
                            mParentNotesResults.observe(fragment.getViewLifecycleOwner(), observer);
                        }
                    }

                    // The registration's notes are set last, replacing whatever the view showed
                    // before.
                    parentNotesView.setParentNotes(parentNotes);

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("kid");
                    throw null;
                }
            } else {
                CheckInBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.parentNotesView.setVisibility(View.GONE);
            }
            CheckInBinding binding3 = fragment.binding;
            Intrinsics.checkNotNull(binding3);
            // The signature pad is visible only when the state is editable.
            binding3.signatureView.setVisibility(regState.canEdit ? View.VISIBLE : View.GONE);
            ProgramRegistration registration2 = regState.programRegistration;
            CheckInBinding binding4 = fragment.binding;
            Intrinsics.checkNotNull(binding4);
            binding4.historyView.setRegistration(registration2);
            CheckInBinding binding5 = fragment.binding;
            Intrinsics.checkNotNull(binding5);
            HistoryView historyView = binding5.historyView;
            LoadingMessageHandler startLoading = new LoadingMessageHandler(fragment);
            DismissLoadingAction dismissLoading = new DismissLoadingAction(fragment);

            Intrinsics.checkNotNullParameter(startLoading, "start");
            Intrinsics.checkNotNullParameter(dismissLoading, "end");

            // Both callbacks are bound to this fragment and stored on the history view as the
            // start and end hooks checked above.
            historyView.messageListener = startLoading;
            historyView.dismissCallback = dismissLoading;

            CheckInBinding binding6 = fragment.binding;
            Intrinsics.checkNotNull(binding6);
            ActionView actionView = binding6.actionView;
            // The listener captures this regState, so the actions use the state from the latest
            // successful emission.
            CheckInActionListener actionListener = new CheckInActionListener(fragment, regState);
            actionView.setActionViewListener(actionListener);

            CheckInBinding binding7 = fragment.binding;
            Intrinsics.checkNotNull(binding7);
            // Signature and selection are read from the views at this point, so updateAction
            // reflects input the user has already given.
            boolean isSigned = binding7.signatureView.isSigned();

            CheckInBinding binding8 = fragment.binding;
            Intrinsics.checkNotNull(binding8);
            boolean isChecked = binding8.personView.hasSelection();
            fragment.updateAction(regState, isSigned, isChecked);

            // For a pending registration, the parent-notes view is removed and added back to its
            // parent, which moves it to the last child position.
            if (regState.isPending) {
                CheckInBinding binding9 = fragment.binding;
                Intrinsics.checkNotNull(binding9);
                ViewGroup mParentNotes = binding9.parentNotesView;
                ViewParent parent = mParentNotes.getParent();
                ViewGroup parentViewGroup = null;
                if (parent instanceof ViewGroup) {
                    parentViewGroup = (ViewGroup) parent;
                }

                // If the notes view is not attached to a ViewGroup, nothing is moved.
                if (parentViewGroup != null) {
                    parentViewGroup.removeView(mParentNotes);
                    parentViewGroup.addView(mParentNotes);
                }
            }
        }
    }
}
