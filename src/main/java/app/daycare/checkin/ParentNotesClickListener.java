/*
 * On a tap, opens a ParentNotesDialog for one kid, with the ParentNotesView's current notes and
 * the kid as its arguments, shown through the fragment's child fragment manager. The dialog is
 * also stored as the view's callback, which ParentNotesObserver dismisses when a notes result
 * succeeds.
 */
package app.daycare.checkin;

import anc.feature.daycare.repository.service.resp.KidVO;
import anc.feature.daycare.view.kid.checkin.ParentNotesView;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.daycare.absent.reason.ParentNotesDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ParentNotesClickListener implements View.OnClickListener {
    public final ParentNotesView parentNotesView;
    public final KidVO kid;
    public final Fragment fragment;

    public ParentNotesClickListener(ParentNotesView parentNotesView, KidVO kid, Fragment fragment) {
        this.parentNotesView = parentNotesView;
        this.kid = kid;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ParentNotesView this$0 = parentNotesView;
        KidVO $kid = kid;
        Fragment $fragment = fragment;
        int flags = ParentNotesView.DEFAULT_STYLE_ATTR;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($kid, "$kid");
        Intrinsics.checkNotNullParameter($fragment, "$fragment");

        String notes = this$0.parentNotes;
        Intrinsics.checkNotNullParameter($kid, "customer");

        ParentNotesDialog dialog = new ParentNotesDialog();
        Bundle bundle = new Bundle();
        // Missing notes are passed as an empty string, so the dialog always receives a non-null
        // parent_notes argument.
        if (notes == null)
            notes = "";
        bundle.putString("parent_notes", notes);
        bundle.putParcelable("customer", $kid);
        dialog.setArguments(bundle);

        // The dialog is stored before it is shown, so ParentNotesObserver dismisses this exact
        // instance; a later tap replaces it with the new dialog.
        this$0.callback = dialog;
        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        dialog.show($fragment.getChildFragmentManager(), "ParentNotesDialogFragment");
    }

}
