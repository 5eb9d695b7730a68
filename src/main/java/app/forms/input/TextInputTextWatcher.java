/*
 * Attaches to a TextInput's field; the before and on callbacks are empty, and all the work happens
 * after the text has changed.
 */
package app.forms.input;

import anc.form.input.TextInput;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the rules of a TextInput after each change while its retryValidate flag is set.
 */
public final class TextInputTextWatcher implements TextWatcher {
    public final TextInput textInput;

    public TextInputTextWatcher(TextInput textInput) {
        this.textInput = textInput;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // While retryValidate is false an edit does nothing here; while it is true, every
        // keystroke calls showErrors again.
        if (this.textInput.getRetryValidate()) {
            this.textInput.showErrors();
        }
    }
}
