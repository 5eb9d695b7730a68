/*
 * A focus handler for a TextInput. Losing focus runs onFocusLost and removes the key listener,
 * while gaining focus restores the default one. In both cases the view is then refilled from
 * editableText.
 */
package app.forms.input;

import anc.form.input.TextInput;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.View;

public final class TextInputFocusListener implements View.OnFocusChangeListener {
    public final TextInput textInput;

    public TextInputFocusListener(TextInput textInput) {
        this.textInput = textInput;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TextInput input = this.textInput;
        KeyListener listener;
        if (!hasFocus) {
            // Called before the setText below, so the text shown after losing focus is
            // editableText as it stands after onFocusLost.
            input.onFocusLost();
            listener = null;
        } else {
            listener = input.defaultKeyListener;
        }
        // A null key listener stops keyboard editing while the view is unfocused.
        input.setKeyListener(listener);
        input.setText(input.editableText);
        if (hasFocus) {
            Editable text = input.getText();
            if (text != null) {
                // Posted so that the cursor move runs after the view has finished handling the
                // focus change and the new text.
                input.post(new TextInputCursorToEnd(input, text));
            }
        }
    }
}
