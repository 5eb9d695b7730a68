/*
 * Wraps one ConstraintLayout root as a final field for callers to read.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBinding {
    public final ConstraintLayout root;

    public ContainerBinding(ConstraintLayout root) {
        this.root = root;
    }
}
