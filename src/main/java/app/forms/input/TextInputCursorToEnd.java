/*
 * A Runnable that TextInputFocusListener posts after refilling a TextInput on focus; when it runs,
 * it puts the cursor at that Editable's current length.
 */
package app.forms.input;

import anc.form.input.TextInput;

import android.text.Editable;

public final class TextInputCursorToEnd implements Runnable {
    public final TextInput textInput;
    public final Editable editable;

    public TextInputCursorToEnd(TextInput textInput, Editable editable) {
        this.textInput = textInput;
        this.editable = editable;
    }

    @Override
    public final void run() {
        this.textInput.setSelection(this.editable.length());
    }
}
