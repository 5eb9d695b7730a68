package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the label, value and count texts of a summary row, stored as passed with no null check.
 */
public final class SummaryBinding {


    
    public final ConstraintLayout root;


    
    public final TextView labelText;


    
    public final TextView valueText;


    
    public final TextView countText;

    public SummaryBinding(ConstraintLayout rootView, TextView labelText, TextView valueText,
            TextView countText, TextView textCountBottom) {
        this.root = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.countText = countText;
    }
}
