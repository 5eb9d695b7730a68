/*
 * A Runnable that SelectInputFocusListener posts after refilling a SelectInput on focus, so that
 * the cursor lands at the end of that Editable.
 */
package app.forms.input;

import anc.form.input.SelectInput;

import android.text.Editable;

public final class CursorToEnd implements Runnable {
    public final SelectInput input;
    public final Editable editable;

    public CursorToEnd(SelectInput selectInput, Editable editable) {
        this.input = selectInput;
        this.editable = editable;
    }

    @Override
    public final void run() {
        // The length is read when the runnable runs, not when it is built, so it counts text added
        // in between.
        this.input.setSelection(this.editable.length());
    }
}
