/*
 * RecyclerView decoration that puts a fixed gap to the right of each item except the last.
 */
package app.ui.search;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // The last index is the item count minus one; with 5 items, positions 0 to 3 get the
        // spacing and position 4 gets none.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // No spacing after the last item
        if (recyclerView.getChildAdapterPosition(view) != ((adapter == null ? 0 : adapter.getItemCount()) - 1)) {
            rect.right = this.spacing;
        }
    }
}
