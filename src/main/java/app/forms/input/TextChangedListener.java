/*
 * Receives PhoneNumberTextWatcher's onTextChanged arguments together with the text held before the
 * change.
 */
package app.forms.input;

public interface TextChangedListener {
    void onTextChanged(CharSequence charSequence, int start, int count, int after, String val);
}
