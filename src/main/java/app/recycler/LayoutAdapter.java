/*
 * Single-layout RecyclerView adapter: every row inflates the same layout into a BindingViewHolder
 * carrying the caller's bind function, and binding calls that function with the view, the item and
 * its adapter position. setItems swaps the list and redraws everything, while setSelectedPosition
 * redraws only the rows whose selection changed.
 */
package app.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutAdapter<T> extends RecyclerView.Adapter {

    public List<? extends T> items;
    public final int layoutId;
    public final Function3<View, T, Integer, Unit> bindItem;
    /**
     * Null means nothing selected yet; setSelectedPosition treats it as -1.
     */
    public Integer selectedPosition;

    public LayoutAdapter(@LayoutRes int layoutId, List<? extends T> items, Function3<? super View, ? super T, ? super Integer, Unit> bindItem) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.layoutId = layoutId;
        this.items = items;
        this.bindItem = (Function3<View, T, Integer, Unit>) bindItem;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with the parent for layout params but without attaching, since RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026      false\n            )");
        BindingViewHolder<T> bindingViewHolder = new BindingViewHolder<>(
                bindItem,
                view);
        return bindingViewHolder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        BindingViewHolder<T> bindingViewHolder = (BindingViewHolder<T>) holder;
        T item = items.get(position);
        // bindItem is not null-checked in the constructor, so a null function leaves rows unbound.
        if (bindingViewHolder.bindAction != null) {
            View itemView = bindingViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // Passes getAdapterPosition rather than the position argument.
            bindingViewHolder.bindAction.invoke(itemView, item, bindingViewHolder.getAdapterPosition());
        }
    }

    public final void setItems(List<? extends T> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Example: from no selection, selecting 3 notifies row 3 only; then selecting 5 notifies rows
     * 3 and 5; selecting 5 again does nothing.
     */
    public final void setSelectedPosition(int selectedPosition) {
        Integer holder = this.selectedPosition;
        if (holder == null) {
            holder = -1;
        }

        if (selectedPosition != holder) {
            if (holder > -1) {
                notifyItemChanged(holder);
            }
            this.selectedPosition = selectedPosition;
            notifyItemChanged(selectedPosition);
        }
    }
}
