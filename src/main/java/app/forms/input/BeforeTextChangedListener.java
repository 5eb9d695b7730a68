/*
 * Receives the beforeTextChanged arguments that PhoneNumberTextWatcher forwards unchanged.
 */
package app.forms.input;

public interface BeforeTextChangedListener {
    void onBeforeTextChanged(CharSequence charSequence, int start, int count, int after);
}
