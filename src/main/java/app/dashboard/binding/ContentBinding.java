/*
 * Holds a content root and its frame, but the constructor keeps neither reference.
 */
package app.dashboard.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContentBinding {
    public ContentBinding(ConstraintLayout root, FrameLayout contentView) {
    }
}
