package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base implementation {@link RecyclerView.ViewHolder}.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Customize layout listener.
      */
    public ItemCallback listener;


    /**
     * With this constructor the listener stays null, so subclasses must allow for a missing
     * listener.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    /**
     * The listener is the adapter's callback, passed through by the factory.
     */
    public BaseViewHolder (View itemView, ItemCallback listener) {
        this(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");

        this.listener = listener;
    }

    /**
     * Bind data on user action listener.
     * @param d data object
     */
    public abstract void bind(MultiTypeAdapter<T> adapter, T d);
}
