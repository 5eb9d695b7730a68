/*
 * A focus handler for a SelectInput that moves text between the view and its stored text value as
 * focus comes and goes.
 */
package app.forms.input;

import anc.form.input.SelectInput;

import android.text.Editable;
import android.view.View;

public final class SelectInputFocusListener implements View.OnFocusChangeListener {
    public final SelectInput selectInput;

    public SelectInputFocusListener(SelectInput selectInput) {
        this.selectInput = selectInput;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SelectInput input = this.selectInput;
        // typing is only possible while the input has focus
        input.setKeyListener(!hasFocus ? null : input.getTextInputKeyListener());
        if (hasFocus) {
            // On focus, the stored value is put back into the view, and the cursor move is posted
            // so that it runs after this setText.
            input.setText(input.getTextInputValue());
            Editable text = input.getText();
            if (text != null) {
                input.post(new CursorToEnd(input, text));
            }
        } else {
            // On blur, the current text is saved as the stored value.
            input.setTextInputValue(input.getText());
        }
    }
}
