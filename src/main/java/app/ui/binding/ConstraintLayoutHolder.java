/*
 * Holds a single ConstraintLayout root in a final field, set once at construction.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintLayoutHolder {
    public final ConstraintLayout root;

    public ConstraintLayoutHolder(ConstraintLayout root) {
        this.root = root;
    }
}
