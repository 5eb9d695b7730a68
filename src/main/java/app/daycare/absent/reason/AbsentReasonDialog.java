/*
 * Shows a dialog that the user cannot cancel, lists absence reasons as single-choice rows, and
 * reports the outcome through resultCallback. The reasons come from the check-in details of the
 * activity-scoped KidCheckInViewModel. ReasonsObserver feeds them into the lazily built
 * LayoutAdapter, and ReloadObserver watches the absent results of the parent fragment's
 * AbsentReasonViewModel. onAttach must run before onCreateView, because onCreateView reads
 * viewModel. onResume finds reason_list and the cancel and save buttons on the dialog, wires their
 * listeners and attaches the adapter. ReasonBinder and ReasonClickListener share
 * selectedReasonIndex to mark the chosen row.
 */
package app.daycare.absent.reason;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.daycare.checkin.sheet.KidCheckInViewModel;
import app.recycler.LayoutAdapter;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AbsentReasonDialog extends DialogFragment {
    public static final int $stable = 0;
    /**
     * Resolved on the first getValue from the activity's ViewModelProvider, so it is the same
     * instance that other fragments get from that activity.
     */
    public final Lazy checkInViewModel$delegate;
    /**
     * ReloadObserver dismisses this on each absent-result emission when it is non-null.
     */
    public DialogFragment loadingDialog;
    /**
     * Built on first use with an empty list; ReasonsResultHandler later replaces its items with
     * the reason texts.
     */
    public final Lazy reasonAdapter$delegate;
    /**
     * Assigned in onResume from the dialog's reason_list view; ReasonClickListener and onResume
     * throw an uninitialized-property error if it was never set.
     */
    public RecyclerView reasonList;
    /**
     * When this is null, results are dropped; cancel, save success and reload each pass an
     * AbsentResult when it is set.
     */
    public Function1<? super AbsentResult, Unit> resultCallback;
    /**
     * Starts at 0, so the first reason shows as checked until another row is tapped.
     */
    public int selectedReasonIndex;
    /**
     * Scoped to the parent fragment; assigned in onAttach and required by onCreateView.
     */
    public AbsentReasonViewModel viewModel;

    public AbsentReasonDialog() {
        final class CheckInViewModelInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // requireActivity throws if the fragment is detached, so the lazy value must first
                // be read while the fragment is attached.
                ViewModel viewModel = new ViewModelProvider(AbsentReasonDialog.this.requireActivity()).get(KidCheckInViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requireActivity()).get(ProfileCheckInViewModel::class.java)");
                return (KidCheckInViewModel) viewModel;
            }

            public CheckInViewModelInitializer() {
                super(0);
            }
        }
        Lazy lazy = kotlin.LazyKt.lazy(new CheckInViewModelInitializer());
        this.checkInViewModel$delegate = lazy;
        final class ReasonAdapterInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // The adapter starts empty; rows appear only after ReasonsResultHandler sets its
                // items.
                List list = Collections.emptyList();
                Intrinsics.checkNotNullExpressionValue(list, "emptyList()");
                Intrinsics.checkNotNullParameter(list, "items");
                // ReasonBinder renders each row and reads selectedReasonIndex through this
                // fragment.
                ReasonBinder binder = new ReasonBinder(AbsentReasonDialog.this);
                Intrinsics.checkNotNullParameter(binder, "bindAction");
                return new LayoutAdapter<>(R.layout.daycare_dialog_absent_reason_item, list, binder);
            }

            public ReasonAdapterInitializer() {
                super(0);
            }
        }
        this.reasonAdapter$delegate = kotlin.LazyKt.lazy(new ReasonAdapterInitializer());
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // requireParentFragment throws IllegalStateException when this dialog is not hosted by a
        // fragment.
        ViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(AbsentReasonViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requireParentFragment()).get(AbsentReasonDialogViewModel::class.java)");
        this.viewModel = (AbsentReasonViewModel) viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.daycare_dialog_absent_reason, (ViewGroup) null);
        ((KidCheckInViewModel) this.checkInViewModel$delegate.getValue()).getCheckInDetailsLiveData().observe(getViewLifecycleOwner(), new ReasonsObserver(this));
        AbsentReasonViewModel viewModel = this.viewModel;
        // viewModel is null only when onAttach has not run; the check then throws instead of
        // observing.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Both observers are tied to the view lifecycle owner, so they stop when the view is
        // destroyed and are registered again if the view is recreated.
        viewModel.getAbsentResults().observe(getViewLifecycleOwner(), new ReloadObserver(this));
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "requireActivity().layoutInflater");
        View view = layoutInflater.inflate(R.layout.daycare_dialog_absent_reason, (ViewGroup) null);
        // The dialog uses a light device theme without an action bar; onResume later finds
        // reason_list, cancel_button and save_button among the dialog's views.
        AlertDialog create = new MaterialAlertDialogBuilder(requireContext(), android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar).setView(view).create();
        Intrinsics.checkNotNullExpressionValue(create, "MaterialAlertDialogBuilder(\n            requireContext(),\n            android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar\n        ).setView(dialogView).create()");
        return create;
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back presses and outside taps cannot close the dialog, so it closes only through the
            // cancel button or the handlers that call dismiss.
            dialog.setCancelable(false);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(false);
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            // If reason_list is missing, reasonList stays unset, and the check below then throws.
            RecyclerView list = (RecyclerView) dialog3.findViewById(R.id.reason_list);
            if (list != null) {
                this.reasonList = list;
            }
        }
        Dialog dialog4 = getDialog();
        if (dialog4 != null) {
            View findViewById = dialog4.findViewById(R.id.cancel_button);
            if (findViewById != null) {
                findViewById.setOnClickListener(new CancelClickListener(this));
            }
        }
        Dialog dialog5 = getDialog();
        if (dialog5 != null) {
            View findViewById2 = dialog5.findViewById(R.id.save_button);
            if (findViewById2 != null) {
                findViewById2.setOnClickListener(new SaveClickListener(this));
            }
        }
        // The adapter is attached on every resume, but the lazy delegate returns the same
        // instance, so items that are already loaded are kept.
        RecyclerView reasonList = this.reasonList;
        if (reasonList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reasonList");
            throw null;
        }
        reasonList.setAdapter((LayoutAdapter) this.reasonAdapter$delegate.getValue());
    }
}
