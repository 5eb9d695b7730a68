/*
 * Handles parent-notes results for one ParentNotesView. On a SUCCESS resource it shows the
 * returned text and dismisses the dialog that ParentNotesClickListener stored as the view's
 * callback; every other status is ignored.
 */
package app.daycare.checkin;

import anc.feature.daycare.view.kid.checkin.ParentNotesView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.core.Resource;
import app.core.Status;

import kotlin.jvm.internal.Intrinsics;

public final class ParentNotesObserver implements Observer {
    public final ParentNotesView parentNotesView;

    public ParentNotesObserver(ParentNotesView parentNotesView) {
        this.parentNotesView = parentNotesView;
    }

    @Override
    public final void onChanged(Object obj) {
        ParentNotesView this$0 = parentNotesView;
        Resource resource = (Resource) obj;

        int flags = ParentNotesView.DEFAULT_STYLE_ATTR;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        if (resource.status == Status.SUCCESS) {
            // resource.data is cast to String, and a null value is passed on to setParentNotes
            // unchanged.
            this$0.setParentNotes((String) resource.data);
            // If no dialog was ever stored, the notes are already set when this throws the
            // uninitialized-property exception.
            DialogFragment dialog = this$0.callback;
            if (dialog != null)
                dialog.dismiss();
            else
                Intrinsics.throwUninitializedPropertyAccessException("parentNotesDialog");
        }
    }

}
