package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a footer's label and value texts. The references are stored as passed, with no lookup.
 */
public final class FooterBinding {


    
    public final ConstraintLayout root;


    
    public final TextView labelText;


    
    public final TextView valueText;

    public FooterBinding(ConstraintLayout rootView, TextView labelText, TextView valueText,
            TextView valueActionText) {
        this.root = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
    }
}
