/*
 * Holds a ConstraintLayout root and its RecyclerView in final fields. The RecyclerView is the
 * fourth of six constructor arguments, so callers must keep that position.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public ListBinding(ConstraintLayout root, RelativeLayout RelativeLayout2, ImageView imageView0,
        RecyclerView recyclerView, ConstraintLayout ConstraintLayout0, TextView TextView0) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
