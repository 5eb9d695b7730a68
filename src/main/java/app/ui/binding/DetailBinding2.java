package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Has the same shape as SummaryBinding. The fields are stored as passed, with no lookup or null
 * check.
 */
public final class DetailBinding2 {


    
    public final ConstraintLayout root;


    
    public final TextView labelText;


    
    public final TextView valueText;


    
    public final TextView countText;

    public DetailBinding2(ConstraintLayout rootView, TextView labelText, TextView valueText,
            TextView countText, TextView textCountBottom) {
        this.root = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.countText = countText;
    }
}
