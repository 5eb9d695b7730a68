/*
 * Holds a ConstraintLayout root together with a MaterialButton and a RecyclerView, each set once
 * through the constructor and read directly by callers. Constructor arguments are positional, with
 * the button second and the list last.
 */
package app.ui.binding;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class GuidedListBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;
    public final RecyclerView recyclerView;

    public GuidedListBinding(ConstraintLayout root, MaterialButton button,
        RelativeLayout RelativeLayout2, Guideline Guideline0, RecyclerView recyclerView) {
        this.root = root;
        this.button = button;
        this.recyclerView = recyclerView;
    }
}
