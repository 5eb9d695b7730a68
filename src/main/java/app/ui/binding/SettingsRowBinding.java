/*
 * Binds a settings row: bind finds an icon, a title and a SwitchCompat toggle under a
 * ConstraintLayout root and exposes them as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvivio.anetcheckin.R;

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

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks up option_icon, option_title and option_switch in that order and stops at the first
     * one missing.
     */
    public static SettingsRowBinding bind(View rootView) {
        int id;
    missingId: {
            id = R.id.option_icon;
            final ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // Assigning id within the call keeps it pointing at the view just searched, so the
            // error names the right one.
            final TextView title = rootView.findViewById(id = R.id.option_title);
            if (title == null) {
                break missingId;
            }

            final SwitchCompat toggle = rootView.findViewById(id = R.id.option_switch);
            if (toggle == null) {
                break missingId;
            }

            return new SettingsRowBinding((ConstraintLayout) rootView, icon, title, toggle);
        }
        // Thrown as NullPointerException with the resource name; for example, a row lacking
        // option_switch gets a message ending with that id's name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
