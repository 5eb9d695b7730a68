/*
 * Lets a form's root drop the focused input and close the soft keyboard in one call. It overrides
 * no touch handling.
 */
package anc.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root of a form layout; it can take the focus off the form's inputs and put the keyboard away, as before a submit.
 */
public class OnTouchConstraintLayout extends ConstraintLayout {

    public OnTouchConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the focus off the focused input and hides the soft keyboard.
     */
    public final void clearFocusAndHideKeyboard() {
        // findFocus searches this layout and its children. When nothing is focused, the call does
        // nothing.
        View focused = findFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token is taken while the view still holds focus. Flag 0 asks for no
            // special hide behaviour.
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            focused.clearFocus();
        }
    }
}
