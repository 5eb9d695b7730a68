/*
 * Dialog fragment for editing a customer's parent notes, sharing a ParentNotesViewModel with its
 * parent fragment. onAttach must run first, because onCreateView fails when the view model is
 * unset; onCreateView then registers ErrorObserver on the view model's parent-notes results.
 * onCreateDialog supplies a Material alert dialog around the notes layout, and onStart looks up
 * widgets inside that dialog, reads the notes and customer from the arguments, wires the cancel
 * and save listeners, and pre-fills the text. The save button's enabled state, shared with
 * EnableOnChangeWatcher through the public saveButton and originalNotes fields, tracks whether the
 * text differs from originalNotes.
 */
package app.daycare.absent.reason;

import anc.feature.daycare.repository.service.resp.KidVO;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class ParentNotesDialog extends DialogFragment {
    public static final int DEFAULT_INDEX = 0;
    public String originalNotes;
    public View saveButton;
    public DialogFragment loadingDialog;
    public ParentNotesViewModel viewModel;
    private EditText boundNotesEditText;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view inflated here is returned as the fragment view, while onStart searches the
        // dialog built in onCreateDialog for its widgets.
        View dialogView = inflater.inflate(R.layout.daycare_dialog_parent_notes, null);
        ParentNotesViewModel parentNotesViewModel = this.viewModel;
        if (parentNotesViewModel != null) {
            parentNotesViewModel
                    .getParentNotesResults()
                    .observe(getViewLifecycleOwner(), new ErrorObserver(this));
            return dialogView;
        }
        // Reached only when onAttach has not stored the view model; this call throws, so the
        // following throw is never executed.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Every lookup goes through getDialog() and tolerates a null dialog, leaving the matching
        // widget null and skipping its wiring.
        View titleView = dialog == null ? null : dialog.findViewById(R.id.title);
        Dialog dialog2 = getDialog();
        EditText parentNotesEditText;
        if (dialog2 == null) {
            parentNotesEditText = null;
        } else {
            parentNotesEditText = (EditText) dialog2.findViewById(R.id.parent_notes_et);
        }
        Bundle arguments = getArguments();
        this.originalNotes = arguments == null ? null : arguments.getString("parent_notes");
        Bundle arguments2 = getArguments();
        KidVO customer = arguments2 == null ? null : (KidVO) arguments2.getParcelable("customer");
        Dialog dialog3 = getDialog();
        // Back presses and touches outside cannot dismiss the dialog, so closing is left to the
        // button listeners or other code.
        if (dialog3 != null) {
            dialog3.setCancelable(false);
        }
        Dialog dialog4 = getDialog();
        if (dialog4 != null) {
            dialog4.setCanceledOnTouchOutside(false);
        }
        Dialog dialog5 = getDialog();
        Button cancelButton;
        if (dialog5 == null) {
            cancelButton = null;
        } else {
            cancelButton = (Button) dialog5.findViewById(R.id.cancel_button);
        }
        Dialog dialog6 = getDialog();
        this.saveButton = dialog6 != null ? dialog6.findViewById(R.id.save_button) : null;
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new DismissClickListener(this));
        }
        View view = this.saveButton;
        if (view != null) {
            view.setOnClickListener(
                    new ParentNotesSendListener(
                            this, parentNotesEditText, titleView, customer));
        }
        // onStart runs again each time the fragment restarts; comparing with the last bound
        // EditText stops a second watcher from being added and the notes from being appended
        // twice.
        boolean alreadyBound =
                parentNotesEditText != null && parentNotesEditText == this.boundNotesEditText;
        this.boundNotesEditText = parentNotesEditText;
        if (parentNotesEditText != null && !alreadyBound) {
            parentNotesEditText.addTextChangedListener(new EnableOnChangeWatcher(this));
        }
        String notes = this.originalNotes;
        if (notes != null && !alreadyBound) {
            if (parentNotesEditText != null) {
                parentNotesEditText.append(notes);
            }
            View view2 = this.saveButton;
            if (view2 != null) {
                // notes was just read from originalNotes, so this comparison is always equal and
                // the button starts disabled until the user edits.
                view2.setEnabled(!Intrinsics.areEqual(notes, this.originalNotes));
            }
        }
        String notes2 = this.originalNotes;
        // Focus goes to the field only when there are no notes to show, whether they are null or
        // empty.
        boolean notesEmpty = true;
        if (notes2 != null && notes2.length() != 0) {
            notesEmpty = false;
        }
        if (notesEmpty && parentNotesEditText != null) {
            parentNotesEditText.requestFocus();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(
                inflater,
                "requireActivity().layoutInflater"
        );
        View dialogView = inflater.inflate(R.layout.daycare_dialog_parent_notes, null);

        AlertDialog dialog = (AlertDialog) new MaterialAlertDialogBuilder(
                requireContext(),
                android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar)
                        .setView(dialogView)
                        .create();
        Intrinsics.checkNotNullExpressionValue(
                dialog,
                "MaterialAlertDialogBuilder(\n            requireContext(),\n            android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar\n        ).setView(dialogView).create()");
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The provider is keyed on the parent fragment, so this dialog gets the same view model
        // instance the parent uses; requireParentFragment throws if there is no parent fragment.
        ViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(ParentNotesViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requireParentFragment()).get(ParentNotesViewModel::class.java)");
        this.viewModel = (ParentNotesViewModel) viewModel;
    }
}
