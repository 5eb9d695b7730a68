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
import app.feature.daycare.view.checkin.ProfileCheckInViewModel;
import app.daycare.checkin.sheet.RegistrationState;
import app.core.Resource;
import app.error.ErrorInfo;
import app.logout.NetworkMonitor;
import app.ui.ToastManager;
import app.dialog.LoadingDialogFragment;

import com.pelvivio.anetcheckin.R;

import d.s.b.DialogFragment;
import d.s.b.Fragment;
import d.v.ViewModel;
import d.v.ViewModelProvider;
import d.v.ViewModelStore;
import d.v.ViewModelStoreOwner;

import o.Lazy;
import o.Unit;
import o.q.a.Function0;
import o.q.b.Intrinsics;
import o.q.b.Reflection;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Objects;

/**
 * Screen for checking one kid in or out on one date. It renders only when its arguments hold both
 * "kid" and "date".
 */
public final class CheckInOutFragment extends Fragment {
    public KidVO kid;
    public static final int UNSET_CODE = 0;
    public CheckInBinding binding;
    /**
     * This view model's store comes from this fragment itself. The profile view model instead
     * comes from a ViewModelProvider built on w0().
     */
    public final Lazy checkInViewModel$delegate;
    public DialogFragment loadingDialog;
    public final Lazy profileCheckInViewModel$delegate;

    public CheckInOutFragment() {
        final Function0<Fragment> function0 = new Function0<Fragment>() {
            @Override
            public Fragment invoke() {
                return CheckInOutFragment.this;
            }
        };
        this.checkInViewModel$delegate = d.l.b.e.o(this, Reflection.a(CheckInViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) function0.invoke()).getViewModelStore();
                Intrinsics.d(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        }, null);
        this.profileCheckInViewModel$delegate = m.d.c.v.l.f.h0(new Function0<ProfileCheckInViewModel>() {
            @Override
            public ProfileCheckInViewModel invoke() {
                ViewModel viewModel = new ViewModelProvider(CheckInOutFragment.this.w0()).get(ProfileCheckInViewModel.class);
                Intrinsics.d(viewModel, "ViewModelProvider(requireActivity()).get(ProfileCheckInViewModel::class.java)");
                return (ProfileCheckInViewModel) viewModel;
            }
        });
    }

    /**
     * Static so that listeners and callbacks holding the fragment can call it. Any dialog still
     * held is closed first, so at most one loading dialog is tracked.
     */
    public static final void showLoading(CheckInOutFragment checkInOutFragment, String str) {
        DialogFragment dialog = checkInOutFragment.loadingDialog;
        if (dialog != null) {
            dialog.M0(false, false);
        }
        Intrinsics.e(str, "message");
        LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", str);
        loadingDialogFragment.D0(bundle);
        // Stored before it is shown, so a later dismissLoading closes this exact dialog.
        checkInOutFragment.loadingDialog = loadingDialogFragment;
        loadingDialogFragment.P0(checkInOutFragment.i(), "action_loading");
    }

    /**
     * With no dialog held, this only clears the field, so repeated calls are harmless.
     */
    public final void dismissLoading() {
        DialogFragment dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.M0(false, false);
        }
        this.loadingDialog = null;
    }

    public final ProfileCheckInViewModel getProfileCheckInViewModel() {
        return (ProfileCheckInViewModel) this.profileCheckInViewModel$delegate.getValue();
    }

    public final CheckInViewModel getCheckInViewModel() {
        return (CheckInViewModel) this.checkInViewModel$delegate.getValue();
    }

    /**
     * Always closes the loading dialog first, then branches on the ordinal of resource.status.
     * Reordering that enum's constants changes which branch runs. Ordinal 0 toasts str2 and
     * requests close. Ordinal 1 toasts an error text. Ordinal 2 requests a reload. Any other
     * ordinal only dismisses loading.
     */
    public final void showError(Resource<? extends Object> resource, String str, String str2) {
        dismissLoading();
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            Context context = x0();
            Intrinsics.d(context, "requireContext()");
            Intrinsics.e(context, "context");
            Intrinsics.e(str2, "message");
            ToastManager toastManager = ToastManager.INSTANCE;
            // No toast at all while the manager is muted.
            if (!toastManager.muted) {
                Toast toast = Toast.makeText(context, str2, 0);
                Intrinsics.d(toast, "toast");
                // cancel the toast that is still showing before the new one
                WeakReference<Toast> lastToast = toastManager.lastToast;
                if (lastToast != null) {
                    Toast previousToast = lastToast.get();
                    if (previousToast != null) {
                        previousToast.cancel();
                    }
                }
                // muted is read again after cancelling. When it is set, the manager is reset and
                // this toast is never shown.
                if (toastManager.muted) {
                    toastManager.reset();
                } else {
                    // Held weakly. A toast already collected is simply not cancelled next time.
                    toastManager.lastToast = new WeakReference<>(toast);
                    toast.show();
                }
            }
            // The changed flag is set before the close request is posted.
            getProfileCheckInViewModel().dataChanged = true;
            getProfileCheckInViewModel().closeTrigger.l(null);
        } else if (ordinal == 1) {
            ErrorInfo error = resource.error;
            if (error != null) {
                Context context = x0();
                Intrinsics.e(error, "error");
                String message = error.message;
                // Prefers the error's own text, then its string resource. When both give null, str
                // stays as passed in.
                if (message == null) {
                    message = context.getString(error.errorRes);
                }
                if (message != null) {
                    str = message;
                }
            }
            Context context2 = x0();
            Intrinsics.d(context2, "requireContext()");
            Intrinsics.e(context2, "context");
            Intrinsics.e(str, "message");
            ToastManager toastManager = ToastManager.INSTANCE;
            if (!toastManager.muted) {
                Toast toast = Toast.makeText(context2, str, 0);
                Intrinsics.d(toast, "toast");
                // cancel the toast that is still showing before the new one
                WeakReference<Toast> lastToast = toastManager.lastToast;
                if (lastToast != null) {
                    Toast previousToast = lastToast.get();
                    if (previousToast != null) {
                        previousToast.cancel();
                    }
                }
                if (toastManager.muted) {
                    toastManager.reset();
                } else {
                    toastManager.lastToast = new WeakReference<>(toast);
                    toast.show();
                }
            }
        } else if (ordinal == 2) {
            getProfileCheckInViewModel().dataChanged = true;
            ProfileCheckInViewModel profileCheckInViewModel = getProfileCheckInViewModel();
            ErrorInfo error2 = resource.error;
            String message;
            // A missing error or message falls back to fixed text, so the reload request always
            // carries a message.
            if (error2 == null || (message = error2.message) == null) {
                message = "No reload error message specified.";
            }
            Objects.requireNonNull(profileCheckInViewModel);
            Intrinsics.e(message, "message");
            profileCheckInViewModel.reloadTrigger.l(message);
        }
    }

    /**
     * Needs a live binding, from V until X. Copies the state into ActionView, then redraws its
     * buttons.
     */
    public final void updateAction(RegistrationState state, boolean signed, boolean hasAuthorizedPerson) {
        CheckInBinding checkInBinding = this.binding;
        Intrinsics.c(checkInBinding);
        ActionView actionView = checkInBinding.actionView;
        actionView.actionState = state.kidStatus;
        actionView.signed = signed;
        actionView.hasAuthorizedPerson = hasAuthorizedPerson;
        actionView.updateButtons();
    }

    @Override
    public View V(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.e(layoutInflater, "inflater");
        // Not attached here; the returned root is attached by the caller.
        View inflate = layoutInflater.inflate(R.layout.daycare_fragment_check_in_out, viewGroup, false);
        // i always holds the ID being looked up, so the exception below names the first missing
        // view.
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
        // Any required child missing from the layout fails here, naming its resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void X() {
        // Closes any loading dialog along with the view. After this, binding is null until V runs
        // again.
        K = true;
        dismissLoading();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.e(view, "view");
        // Observers and the signature listener are registered with G() as owner. This happens only
        // after both arguments check out.
        final Function0<Unit> function0 = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                CheckInOutFragment fragment = CheckInOutFragment.this;
                fragment.getProfileCheckInViewModel().checkInDetailsLiveData.f(fragment.G(), new CheckInDetailsObserver(fragment));
                CheckInBinding checkInBinding = fragment.binding;
                Intrinsics.c(checkInBinding);
                checkInBinding.signatureView.setSignatureListener(new CheckInSignatureListener(fragment));
                NetworkMonitor.networkState.f(fragment.G(), new NetworkStateObserver(fragment));
                fragment.getCheckInViewModel().checkInResults.f(fragment.G(), new CheckInResultObserver(fragment));
                fragment.getCheckInViewModel().checkOutResults.f(fragment.G(), new CheckOutResultObserver(fragment));
                return Unit.INSTANCE;
            }
        };
        Bundle bundle2 = this.m_3;
        Serializable serializable = null;
        // Either argument may be absent. Then the view stays empty: nothing is observed and kid
        // stays unset.
        KidVO kidVO = bundle2 == null ? null : (KidVO) bundle2.getParcelable("kid");
        Bundle bundle3 = this.m_3;
        if (bundle3 != null) {
            serializable = bundle3.getSerializable("date");
        }
        Date date = (Date) serializable;
        if (kidVO == null) {
            m.a.i.d_2 log = (m.a.i.d_2) m.a.e.a.b.c();
            Objects.requireNonNull(log);
            m.a.i.d_2.e(CheckInOutFragment.class).b("No kid in the argument, stop render.");
        } else if (date == null) {
            m.a.i.d_2 log2 = (m.a.i.d_2) m.a.e.a.b.c();
            Objects.requireNonNull(log2);
            m.a.i.d_2.e(CheckInOutFragment.class).b("No date in the argument, stop render.");
        } else {
            // kid must be set before wiring, because onCheckIn and onCheckOut throw while it is
            // unset.
            this.kid = kidVO;
            function0.invoke();
        }
    }
}
