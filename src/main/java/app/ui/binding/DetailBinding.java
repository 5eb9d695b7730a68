/*
 * Holds a detail layout's ConstraintLayout root, title TextView and action MaterialButton in final
 * fields. The constructor takes eight positional arguments, several of them TextViews, so callers
 * must pass them in the declared order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class DetailBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final MaterialButton actionButton;

    public DetailBinding(ConstraintLayout root, TextView TextView9, ImageView imageView3,
        TextView TextView10, TextView titleText, View view0, TextView TextView11,
        MaterialButton actionButton) {
        this.root = root;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }
}
