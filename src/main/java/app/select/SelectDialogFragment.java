/*
 * Dialog fragment that shows a list of ChoiceItems and reports the chosen one to a SelectListener.
 * onCreateDialog inflates form_dialog_select_item into a MaterialAlertDialogBuilder dialog.
 * onStart runs after the dialog exists: it sizes the window, builds a SelectAdapter around the
 * dialog and the listener, sets it on the recycler_view, and scrolls to the preselected row. The
 * adapter gets the dialog so a row click can dismiss it; a new adapter replaces the old one on
 * every onStart.
 */
package app.select;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.anetcheckin.R;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class SelectDialogFragment extends DialogFragment {
    public SelectAdapter<ChoiceItem> adapter;
    public final List<? extends ChoiceItem> items;
    public final int selectedPosition;
    public final SelectListener<ChoiceItem> selectListener;

    public SelectDialogFragment(int i, List<? extends ChoiceItem> list, SelectListener<ChoiceItem> selectListener) {
        Intrinsics.checkNotNullParameter(selectListener, "selectListener");
        this.selectListener = selectListener;
        this.items = list;
        this.selectedPosition = i;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Inflated with a null parent because the dialog's own view hierarchy becomes its
        // container once setView is applied.
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.form_dialog_select_item, null);
        Dialog dialog = new MaterialAlertDialogBuilder(requireContext(), android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar).setView(inflate).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "MaterialAlertDialogBuilder(\n            requireContext(),\n            android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar\n        ).setView(dialogView).create()");
        return dialog;
    }

    public final int dpToPx(int i) {
        // Density is kept fractional while multiplying: at density 1.5, dpToPx(1024) returns 1536, and
        // at density 2.75 it returns 2816.
        float density = requireActivity().getResources().getDisplayMetrics().density;
        return (int) (i * density + 0.5f);
    }

    public final SelectAdapter<ChoiceItem> createAdapter(Dialog dialog, int i) {
        List<? extends ChoiceItem> items = this.items;
        // A null item list becomes an empty one, so the adapter reports zero rows instead of
        // failing on size().
        return new SelectAdapter<>(items == null ? new ArrayList<ChoiceItem>() : items, i, this.selectListener, dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Width and height are given in dp and converted to pixels for setLayout, so the
                // dialog keeps the same physical size across screen densities.
                window.setLayout(dpToPx(1024), dpToPx(684));
            }
            // Looked up on the dialog rather than on the fragment, since the list lives in the
            // view passed to setView.
            View findViewById = dialog.findViewById(R.id.recycler_view);
            ((RecyclerView) findViewById).setAdapter(this.adapter = createAdapter(dialog, this.selectedPosition));
            ((RecyclerView) findViewById).scrollToPosition(this.selectedPosition);
        }
    }
}
