/*
 * Hosts the check-in/out screen for one kid. It inflates the layout into a CheckInBinding, reads
 * the kid and date from its arguments, and only when both exist registers observers for
 * registration details, connectivity and check-in/check-out results. Two view models work
 * together: CheckInViewModel is scoped to this fragment and carries the requests and results,
 * while KidCheckInViewModel is shared through the activity and carries the close and reload
 * triggers. One loading dialog reference is kept: showLoading replaces it and dismissLoading
 * clears it, including when the view is destroyed. showError maps a Resource's status to a toast,
 * a toast followed by a close, or a reload request.
 */
package app.daycare.checkin;

import anc.feature.daycare.repository.service.resp.KidVO;
import anc.feature.daycare.view.kid.checkin.ActionView;
import anc.feature.daycare.view.kid.checkin.ParentNotesView;
import anc.feature.daycare.view.kid.checkin.ProgramView;
import anc.feature.daycare.view.kid.checkin.history.HistoryView;
import anc.feature.daycare.view.kid.checkin.person.PersonView;
import anc.foundation.resources.widget.view.AppSignatureView;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.daycare.binding.CheckInBinding;
import app.daycare.checkin.sheet.KidCheckInViewModel;
import app.daycare.checkin.sheet.RegistrationState;
import app.core.Resource;
import app.error.ErrorInfo;
import app.logout.NetworkMonitor;
import app.ui.ToastManager;
import app.dialog.LoadingDialogFragment;

import com.pelvivio.anetcheckin.R;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import lib.core.logger.TimberLogger;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Objects;

public final class CheckInOutFragment extends Fragment {
    /**
     * Assigned only in onViewCreated after both arguments are found; the action listener throws if
     * it reads this while it is still unset.
     */
    public KidVO kid;
    public static final int UNSET_CODE = 0;
    /**
     * Non-null only between onCreateView and onDestroyView; readers guard it with checkNotNull, so
     * any access outside that window throws.
     */
    public CheckInBinding binding;
    /**
     * This view model's store comes from this fragment itself. The profile view model instead
     * comes from a ViewModelProvider built on requireActivity().
     */
    public final Lazy checkInViewModel$delegate;
    /**
     * Holds the loading dialog currently shown, if any; showLoading and dismissLoading keep it to
     * at most one tracked dialog.
     */
    public DialogFragment loadingDialog;
    /**
     * Resolved on first use through requireActivity(), so the first access must happen while the
     * fragment is attached.
     */
    public final Lazy profileCheckInViewModel$delegate;

    public CheckInOutFragment() {
        final Function0<Fragment> function0 = new Function0<Fragment>() {
            @Override
            public Fragment invoke() {
                return CheckInOutFragment.this;
            }
        };
        // The store producer returns this fragment's own ViewModelStore, so this CheckInViewModel
        // lives exactly as long as the fragment and is not shared with sibling fragments.
        this.checkInViewModel$delegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CheckInViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) function0.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        }, this::getDefaultViewModelCreationExtras, null);
        this.profileCheckInViewModel$delegate = kotlin.LazyKt.lazy(new Function0<KidCheckInViewModel>() {
            @Override
            public KidCheckInViewModel invoke() {
                ViewModel viewModel = new ViewModelProvider(CheckInOutFragment.this.requireActivity()).get(KidCheckInViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requireActivity()).get(KidCheckInViewModel::class.java)");
                return (KidCheckInViewModel) viewModel;
            }
        });
    }

    /**
     * Any tracked dialog is dismissed first, and the new one is stored before it is shown. For
     * example, two quick taps give one dialog: the first is dismissed and the second is shown
     * under the "action_loading" tag.
     */
    public static final void showLoading(CheckInOutFragment checkInOutFragment, String str) {
        DialogFragment dialog = checkInOutFragment.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Intrinsics.checkNotNullParameter(str, "message");
        LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", str);
        loadingDialogFragment.setArguments(bundle);
        checkInOutFragment.loadingDialog = loadingDialogFragment;
        loadingDialogFragment.show(checkInOutFragment.getChildFragmentManager(), "action_loading");
    }

    /**
     * With no dialog tracked it only clears the field, so repeated calls are harmless.
     */
    public final void dismissLoading() {
        DialogFragment dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.loadingDialog = null;
    }

    public final KidCheckInViewModel getProfileCheckInViewModel() {
        return (KidCheckInViewModel) this.profileCheckInViewModel$delegate.getValue();
    }

    public final CheckInViewModel getCheckInViewModel() {
        return (CheckInViewModel) this.checkInViewModel$delegate.getValue();
    }

    /**
     * str2 is the toast text for status ordinal 0 and str is the fallback text for ordinal 1;
     * ordinal 2 ignores both and requests a reload.
     */
    public final void showError(Resource<? extends Object> resource, String str, String str2) {
        // The loading dialog is dismissed for every status, including any ordinal that none of the
        // branches handle.
        dismissLoading();
        // Branching is on the enum position, so reordering the status constants changes which
        // branch runs.
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(str2, "message");
            ToastManager toastManager = ToastManager.instance;
            // When the manager is suppressed no toast is shown, but the close request below still
            // happens.
            if (!toastManager.suppressed) {
                Toast toast = Toast.makeText(context, str2, 0);
                Intrinsics.checkNotNullExpressionValue(toast, "toast");
                // cancel the toast that is still showing before the new one
                WeakReference<Toast> lastToast = toastManager.lastToast;
                if (lastToast != null) {
                    Toast previousToast = lastToast.get();
                    if (previousToast != null) {
                        previousToast.cancel();
                    }
                }
                if (toastManager.suppressed) {
                    toastManager.showSessionTimeout();
                } else {
                    toastManager.lastToast = new WeakReference<>(toast);
                    toast.show();
                }
            }
            // The flag is set before the trigger fires, so close observers already see
            // closeRequested as true.
            getProfileCheckInViewModel().setCloseRequested(true);
            getProfileCheckInViewModel().getCloseTrigger().setValue(null);
        } else if (ordinal == 1) {
            // Message precedence is error.message, then the string for error.errorRes, then the
            // caller's str. For example, an error with a null message uses its errorRes text, and
            // a null error keeps str.
            ErrorInfo error = resource.error;
            if (error != null) {
                Context context = requireContext();
                Intrinsics.checkNotNullParameter(error, "error");
                String message = error.message;
                if (message == null) {
                    message = context.getString(error.errorRes);
                }
                if (message != null) {
                    str = message;
                }
            }
            Context context2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
            Intrinsics.checkNotNullParameter(context2, "context");
            Intrinsics.checkNotNullParameter(str, "message");
            ToastManager toastManager = ToastManager.instance;
            if (!toastManager.suppressed) {
                Toast toast = Toast.makeText(context2, str, 0);
                Intrinsics.checkNotNullExpressionValue(toast, "toast");
                // cancel the toast that is still showing before the new one
                WeakReference<Toast> lastToast = toastManager.lastToast;
                if (lastToast != null) {
                    Toast previousToast = lastToast.get();
                    if (previousToast != null) {
                        previousToast.cancel();
                    }
                }
                if (toastManager.suppressed) {
                    toastManager.showSessionTimeout();
                } else {
                    toastManager.lastToast = new WeakReference<>(toast);
                    toast.show();
                }
            }
        } else if (ordinal == 2) {
            // The close flag is also set before a reload. Without an error message, the fixed "No
            // reload error message specified." text is posted.
            getProfileCheckInViewModel().setCloseRequested(true);
            KidCheckInViewModel profileCheckInViewModel = getProfileCheckInViewModel();
            ErrorInfo error2 = resource.error;
            String message;
            if (error2 == null || (message = error2.message) == null) {
                message = "No reload error message specified.";
            }
            Objects.requireNonNull(profileCheckInViewModel);
            Intrinsics.checkNotNullParameter(message, "message");
            profileCheckInViewModel.getReloadTrigger().setValue(message);
        }
    }

    /**
     * All three flags are set before updateButtons, so the recalculated buttons reflect the new
     * status, the signature state and the authorized-person state together.
     */
    public final void updateAction(RegistrationState state, boolean signed, boolean hasAuthorizedPerson) {
        CheckInBinding checkInBinding = this.binding;
        Intrinsics.checkNotNull(checkInBinding);
        ActionView actionView = checkInBinding.actionView;
        actionView.setStatus(state.kidStatus);
        actionView.setSigned(signed);
        actionView.setHasAuthorizedPerson(hasAuthorizedPerson);
        actionView.updateButtons();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false; the fragment manager attaches the returned root
        // itself.
        View inflate = layoutInflater.inflate(R.layout.daycare_fragment_check_in_out, viewGroup, false);
        // i follows the id currently being looked up, so the exception below names the first
        // required view that is missing.
        int i = R.id.action_view;
        ActionView actionView = (ActionView) inflate.findViewById(R.id.action_view);
        if (actionView != null) {
            i = R.id.choose_drop_off_person_view;
            PersonView personView = (PersonView) inflate.findViewById(R.id.choose_drop_off_person_view);
            if (personView != null) {
                i = R.id.history_view;
                HistoryView historyView = (HistoryView) inflate.findViewById(R.id.history_view);
                if (historyView != null) {
                    i = R.id.parent_notes_view;
                    ParentNotesView parentNotesView = (ParentNotesView) inflate.findViewById(R.id.parent_notes_view);
                    if (parentNotesView != null) {
                        i = R.id.program_view;
                        ProgramView programView = (ProgramView) inflate.findViewById(R.id.program_view);
                        if (programView != null) {
                            i = R.id.signature_view;
                            AppSignatureView appSignatureView = (AppSignatureView) inflate.findViewById(R.id.signature_view);
                            if (appSignatureView != null) {
                                RelativeLayout root = (RelativeLayout) inflate;
                                CheckInBinding checkInBinding = new CheckInBinding(root, actionView, personView, historyView, parentNotesView, programView, appSignatureView);
                                this.binding = checkInBinding;
                                if (checkInBinding == null) {
                                    return null;
                                }
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child is absent. If signature_view is missing, for example,
        // the message ends with that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the loading dialog from outliving the view; nulling binding makes
        // later checkNotNull calls fail fast instead of touching detached views.
        dismissLoading();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Observers and the signature listener are registered with getViewLifecycleOwner() as owner. This happens only
        // after both arguments check out.
        final Function0<Unit> function0 = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                CheckInOutFragment fragment = CheckInOutFragment.this;
                // Observers bound to the view lifecycle owner are removed when the view is
                // destroyed and registered again for each new view.
                fragment.getProfileCheckInViewModel().getCheckInDetailsLiveData().observe(fragment.getViewLifecycleOwner(), new ProgramRegistrationObserver(fragment));
                CheckInBinding checkInBinding = fragment.binding;
                Intrinsics.checkNotNull(checkInBinding);
                checkInBinding.signatureView.setSignatureListener(new ProgramCheckStateListener(fragment));
                // networkState is a static LiveData, so its observer is scoped to this view while
                // the source is shared beyond this fragment.
                NetworkMonitor.networkState.observe(fragment.getViewLifecycleOwner(), new ConnectivityObserver(fragment));
                fragment.getCheckInViewModel().getCheckInResults().observe(fragment.getViewLifecycleOwner(), new CheckInResultObserver(fragment));
                fragment.getCheckInViewModel().getCheckOutResults().observe(fragment.getViewLifecycleOwner(), new CheckOutResultObserver(fragment));
                return Unit.INSTANCE;
            }
        };
        Bundle bundle2 = this.getArguments();
        Serializable serializable = null;
        // Both arguments are optional at this point; a missing Bundle yields null for both the kid
        // and the date.
        KidVO kidVO = bundle2 == null ? null : (KidVO) bundle2.getParcelable("kid");
        Bundle bundle3 = this.getArguments();
        if (bundle3 != null) {
            serializable = bundle3.getSerializable("date");
        }
        Date date = (Date) serializable;
        // The kid is checked first, so when both arguments are missing only the kid error is
        // logged. In either failure case no observers are registered and kid stays unset.
        if (kidVO == null) {
            TimberLogger.forClass(CheckInOutFragment.class).error("No kid in the argument, stop render.");
        } else if (date == null) {
            TimberLogger.forClass(CheckInOutFragment.class).error("No date in the argument, stop render.");
        } else {
            this.kid = kidVO;
            function0.invoke();
        }
    }
}
