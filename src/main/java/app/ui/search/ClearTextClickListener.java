/*
 * Empties the bound InputView's edit text, moves focus to it and asks the input method manager to
 * show the soft keyboard for it.
 */
package app.ui.search;

import anc.foundation.resources.widget.view.InputView;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ClearTextClickListener implements View.OnClickListener {
    public final InputView inputView;

    @Override
    public final void onClick(View view) {
        InputView input = this.inputView;
        input.editText.setText("");
        Context context = input.editText.getContext();
        View editText = input.editText;
        // Focus has to be requested before showSoftInput, because the input method shows the
        // keyboard only for the focused view.
        editText.requestFocus();
        if (context != null) {
            // Reopen the keyboard on the emptied field
            ((InputMethodManager) context.getSystemService("input_method")).showSoftInput(editText, 0);
        }
    }

    public ClearTextClickListener(InputView inputView) {
        this.inputView = inputView;
    }
}
