package app.resources.scroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class DividerDecoration extends DividerItemDecoration {

    public DividerDecoration(Context context, int drawable, int orientation, int defaultsMask) {
        // Orientation falls back to 1 when marked as defaulted
        super(context, (defaultsMask & 4) != 0 ? 1 : orientation);
        Intrinsics.checkNotNullParameter(context, "context");
        // If no drawable is returned, the divider set up by the superclass is kept.
        Drawable drawableInt = context.getResources().getDrawable(drawable, null);
        if (drawableInt != null) {
            setDrawable(drawableInt);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();

        // A divider is added only between this item and the next, when both give the same
        // adapter.getItemViewType value. Example: with getItemCount() equal to 3, positions 0 and 1 may get one; position 2
        // never does.
        boolean drawDivider = adapter != null && (position < adapter.getItemCount() - 1) && adapter.getItemViewType(position) == adapter.getItemViewType(position + 1);

        if (drawDivider) {
            super.getItemOffsets(outRect, view, parent, state);
        } else {
            // With no adapter, or no matching next item, the item gets no offset.
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // A divider is drawn only where getItemOffsets made room for one, at the bottom of that room
        // (the lists that use it are vertical).
        Drawable divider = getDrawable();
        Rect offsets = new Rect();
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            if (offsets.bottom > 0) {
                parent.getDecoratedBoundsWithMargins(child, bounds);
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), bottom - divider.getIntrinsicHeight(), parent.getWidth() - parent.getPaddingRight(), bottom);
                divider.draw(canvas);
            }
        }
    }
}
