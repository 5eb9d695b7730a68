/*
 * Watches a text field and hands each finished edit to the SelectInput it was built for; only
 * afterTextChanged does any work.
 */
package app.forms.input;

import anc.form.input.SelectInput;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a SelectInput's textInputValue in step with its text, so text mode shows the last value.
 */
public final class SelectInputTextWatcher implements TextWatcher {
    public final SelectInput selectInput;

    public SelectInputTextWatcher(SelectInput selectInput) {
        this.selectInput = selectInput;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every change, including programmatic ones such as setText, so the stored
        // value follows each change that is shown.
        this.selectInput.setTextInputValue(editable);
    }
}
