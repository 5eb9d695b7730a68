/*
 * A horizontal strip of icons backed by a RecyclerView. The constructor inflates the list, wraps
 * it in a RecyclerBinding and registers a lazy adapter built by AdapterProvider. Whichever comes
 * first, updateItems or attaching to the window, creates that adapter and the list's layout
 * manager, and both paths then use the same instance.
 */
package anc.foundation.resources.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RecyclerBinding;
import app.ui.search.IconSection;

import com.pelvivio.anetcheckin.R;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.recycler.LayoutAdapter;

public final class IconListView extends LinearLayout {
    public RecyclerBinding binding;
    public final Lazy adapter$delegate;

    public IconListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // The view is inflated unattached and then added by hand. Its root is the RecyclerView
        // itself, so it serves as both the binding root and the list.
        View view = LayoutInflater.from(context).inflate(R.layout.icon_list_view, this, false);
        addView(view);
        Objects.requireNonNull(view, "rootView");
        RecyclerView recyclerView = (RecyclerView) view;
        RecyclerBinding inflate = new RecyclerBinding(recyclerView, recyclerView);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n        LayoutInflater.from(context), this, true\n    )");
        binding = inflate;
        adapter$delegate = LazyKt.lazy(new AdapterProvider(context, this));
    }

    public final void updateItems(IconSection iconSection) {
        Intrinsics.checkNotNullParameter(iconSection, "data");
        // Replaces the whole item list and redraws every row. This also works before attachment,
        // because the adapter is handed to the list at attach time.
        getAdapter().setItems(iconSection.icons);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        RecyclerView r = binding.list;
        r.setAdapter(getAdapter());
    }

    private final LayoutAdapter<Integer> getAdapter() {
        return (LayoutAdapter) adapter$delegate.getValue();
    }
}
