/*
 * A TextWatcher for a PhoneNumberInput that reformats its text through PhoneNumberFormatter and
 * forwards the change events to the input's optional listeners. beforeTextChanged stores the old
 * text in phoneInput.value. afterTextChanged compares the new text against that stored value, and
 * onTextChanged passes it to the changed listener as the previous text.
 */
package app.forms.input;

import anc.form.input.PhoneNumberInput;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberTextWatcher implements TextWatcher {
    public final PhoneNumberInput phoneInput;

    public PhoneNumberTextWatcher(PhoneNumberInput phoneNumberInput) {
        this.phoneInput = phoneNumberInput;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The rewrite is skipped when the text equals the value captured before the change.
        if (!Intrinsics.areEqual(this.phoneInput.value, String.valueOf(editable))) {
            String formatPhone = PhoneNumberFormatter.formatPhone(String.valueOf(editable));
            this.phoneInput.setText(formatPhone);
            PhoneNumberInput phoneNumberInput = this.phoneInput;
            Editable text = phoneNumberInput.getText();
            // The cursor goes to the end of the rewritten text, or to 0 when getText returns null.
            phoneNumberInput.setSelection(text != null ? text.length() : 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // This is stored before the listener runs, so onTextChanged and afterTextChanged see the
        // pre-change text.
        this.phoneInput.value = String.valueOf(charSequence);
        BeforeTextChangedListener beforeChangeListener = this.phoneInput.getBeforeChangeListener();
        if (beforeChangeListener != null) {
            beforeChangeListener.onBeforeTextChanged(charSequence, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        TextChangedListener changedListener = this.phoneInput.getChangedListener();
        if (changedListener != null) {
            changedListener.onTextChanged(charSequence, start, before, count, this.phoneInput.value);
        }
    }
}
