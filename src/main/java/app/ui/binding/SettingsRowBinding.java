package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the icon, title and toggle of one settings row, stored as passed with no lookup or null
 * check.
 */
public final class SettingsRowBinding {


    
    public final ConstraintLayout root;


    
    public final ImageView icon;


    
    public final TextView title;


    
    public final SwitchCompat toggle;

    public SettingsRowBinding(ConstraintLayout rootView, ImageView icon, TextView title,
            SwitchCompat toggle) {
        this.root = rootView;
        this.icon = icon;
        this.title = title;
        this.toggle = toggle;
    }
}
