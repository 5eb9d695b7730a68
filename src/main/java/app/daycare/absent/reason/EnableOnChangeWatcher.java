/*
 * Text watcher that keeps the notes dialog's save button enabled only while the typed text differs
 * from the notes the dialog started with.
 */
package app.daycare.absent.reason;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class EnableOnChangeWatcher implements TextWatcher {
    public final ParentNotesDialog dialog;

    public EnableOnChangeWatcher(ParentNotesDialog parentNotesDialog) {
        this.dialog = parentNotesDialog;
    }

    /**
     * The before and after callbacks only check their argument for null, and all the work happens
     * in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
        ParentNotesDialog parentNotesDialog = this.dialog;
        String text = charSequence.toString();
        View view = parentNotesDialog.saveButton;
        // The save button is looked up in onStart, so changes before then do nothing; with no
        // original notes, any text counts as changed and enables saving.
        if (view != null) {
            view.setEnabled(!Intrinsics.areEqual(text, parentNotesDialog.originalNotes));
        }
    }
}
