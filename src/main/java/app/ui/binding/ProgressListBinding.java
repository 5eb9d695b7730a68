/*
 * Holds a ConstraintLayout root with a title TextView, a LinearLayout container, a progress bar,
 * an action button and a RecyclerView, all final and set once. Arguments are positional and the
 * first and fourth are both TextViews, so swapping them would still compile.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ProgressListBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final MaterialButton actionButton;
    public final RecyclerView recyclerView;

    public ProgressListBinding(ConstraintLayout root, TextView titleText, LinearLayout container,
        TextView TextView0, ProgressBar progressBar, MaterialButton actionButton,
        RecyclerView recyclerView) {
        this.root = root;
        this.titleText = titleText;
        this.container = container;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }
}
