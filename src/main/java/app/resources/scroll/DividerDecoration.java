package app.resources.scroll;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import d.z.b.l_2;

import o.q.b.Intrinsics;

public final class DividerDecoration extends l_2 {

    public DividerDecoration(Context context, int drawable, int orientation, int defaultsMask) {
        // Orientation falls back to 1 when marked as defaulted
        super(context, (defaultsMask & 4) != 0 ? 1 : orientation);
        Intrinsics.e(context, "context");
        // If no drawable is returned, the divider set up by the superclass is kept.
        Drawable drawableInt = context.getResources().getDrawable(drawable, null);
        if (drawableInt != null) {
            g(drawableInt);
        }
    }

    @Override
    public void d(Rect outRect, View view, RecyclerView parent, RecyclerView.y state) {
        Intrinsics.e(outRect, "outRect");
        Intrinsics.e(view, "view");
        Intrinsics.e(parent, "parent");
        Intrinsics.e(state, "state");

        int position = parent.J(view);
        RecyclerView.e<?> adapter = parent.getAdapter();

        // A divider is added only between this item and the next, when both give the same
        // adapter.e value. Example: with c() equal to 3, positions 0 and 1 may get one; position 2
        // never does.
        boolean drawDivider = adapter != null && (position < adapter.c() - 1) && adapter.e(position) == adapter.e(position + 1);

        if (drawDivider) {
            super.d(outRect, view, parent, state);
        } else {
            // With no adapter, or no matching next item, the item gets no offset.
            outRect.setEmpty();
        }
    }
}
