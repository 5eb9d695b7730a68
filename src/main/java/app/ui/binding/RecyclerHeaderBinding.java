/*
 * Keeps a ConstraintLayout root and its RecyclerView. The constructor takes the TextView before
 * the RecyclerView, the reverse of RecyclerBinding.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerHeaderBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public RecyclerHeaderBinding(ConstraintLayout root, TextView titleText, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
