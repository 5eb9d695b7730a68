/*
 * Holds the root, title, icon and subtitle views of an organization list item.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class OrgItemBinding {


    
    public final FrameLayout root;


    
    public final TextView title;


    
    public final ImageView icon;


    
    public final TextView subtitle;

    /**
     * Stores the supplied views as they are; there is no bind method performing lookups.
     */
    public OrgItemBinding(FrameLayout rootView, TextView title, ImageView icon,
            TextView subtitle) {
        this.root = rootView;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }
}
