package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a header root and its title text, both stored exactly as passed.
 */
public final class HeaderBinding {


    
    public final ConstraintLayout root;


    
    public final TextView titleText;

    public HeaderBinding(ConstraintLayout rootView, TextView titleText) {
        this.root = rootView;
        this.titleText = titleText;
    }
}
