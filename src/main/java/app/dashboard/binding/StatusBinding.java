/*
 * Pairs a status screen's root layout with the text view that shows its status, both fixed at
 * construction.
 */
package app.dashboard.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class StatusBinding {
    
    public final ConstraintLayout root;
    
    public final TextView statusText;

    public StatusBinding(ConstraintLayout root, TextView statusText) {
        this.root = root;
        this.statusText = statusText;
    }
}
