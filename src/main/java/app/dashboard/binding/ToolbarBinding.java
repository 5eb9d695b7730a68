/*
 * Keeps only the toolbar; the root and content binding passed in are accepted but not stored.
 */
package app.dashboard.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ToolbarBinding {
    
    public final Toolbar toolbar;

    public ToolbarBinding(CoordinatorLayout root, ContentBinding contentBinding, Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
