/*
 * Holds references to the views of a customer card layout: the root, the avatar and badge images,
 * and the name, email and status texts.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CustomerCardBinding {


    
    public final ConstraintLayout root;


    
    public final ImageView avatar;


    
    public final ImageView badge;


    
    public final TextView nameText;


    
    public final TextView emailText;


    
    public final TextView statusText;

    /**
     * Stores the views it is given without looking them up or checking for null, so callers must
     * find them first.
     */
    public CustomerCardBinding(ConstraintLayout rootView, ImageView avatar, ImageView badge,
            TextView nameText, TextView emailText, LinearLayout right, TextView statusText) {
        this.root = rootView;
        this.avatar = avatar;
        this.badge = badge;
        this.nameText = nameText;
        this.emailText = emailText;
        this.statusText = statusText;
    }
}
