/*
 * RecyclerView adapter with several view types: getItemViewType asks the selector for each item's
 * type, onCreateViewHolder builds the holder from the factory registered for that type, passing
 * the shared item callback, and onBindViewHolder hands the item to the holder's bind together with
 * the adapter itself.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import common.util.StringConcat;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * {@link RecyclerView.Adapter} with several view types.
 */
public final class MultiTypeAdapter<T> extends RecyclerView.Adapter {

    /**
     * List of data set.
     */
    public List<? extends T> items;

    /**
     * layout setup callback listener
     */
    public final ItemCallback itemClickListener;

    /**
     * view type and view holder bind
     */
    public final Map<Integer, ViewHolderFactory<T>> viewHolderFactories;

    /**
     * viewType selector
     */
    public final Function2<T, Integer, Integer> viewTypeSelector;


    /**
     *
     * @param items list item who use adapter
     * @param itemClickListener callback
     * @param viewHolderFactoryRegistry used factory class
     */
    public MultiTypeAdapter(
            List<? extends T> items,
            ItemCallback itemClickListener,
            Map<Integer, ? extends ViewHolderFactory<T>> viewHolderFactoryRegistry,
            Function2<? super T, ? super Integer, Integer> viewTypeSelector
    ) {
        // Only items and the factory map are null-checked; the listener and selector may be null.
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(viewHolderFactoryRegistry, "viewHolderFactoryRegistry");

        this.items = items;
        this.itemClickListener = itemClickListener;
        // Unchecked cast; the map reference is kept as given.
        this.viewHolderFactories = (Map<Integer, ViewHolderFactory<T>>) viewHolderFactoryRegistry;
        this.viewTypeSelector = (Function2<T, Integer, Integer>) viewTypeSelector;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewHolderFactory<T> viewHolderFactory = viewHolderFactories.get(viewType);
        // Every type returned by getItemViewType needs a registered factory, otherwise this
        // throws.
        if (viewHolderFactory == null)
            throw new IllegalArgumentException(StringConcat.concat(
                    "Cannot find the ViewHolderFactory of viewType=",
                    String.valueOf(viewType)));
        return viewHolderFactory.createViewHolder(parent, viewType, itemClickListener);
    }

    /**
     * Every holder a factory returns must extend BaseViewHolder, or the cast throws
     * ClassCastException; bind receives this adapter alongside the item.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((BaseViewHolder<T>) holder).bind(this, items.get(position));
    }

    /**
     * A null selector or null result falls back to RecyclerView's default type 0, so the registry
     * then needs a factory under key 0. Example: a selector returning 1 for headers and null
     * otherwise needs factories for 1 and 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (viewTypeSelector != null) {
            Integer integer = viewTypeSelector.invoke(items.get(position), position);
            if (integer != null) {
                return integer;
            }
        }
        return super.getItemViewType(position);
    }

    /**
     * Replaces the list reference and redraws every row, without item-level change animations.
     */
    public final void setItems(List<? extends T> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        notifyDataSetChanged();
    }
}
