/*
 * View holder that only carries the bind callback, which LayoutAdapter invokes with the item view,
 * the item and the adapter position; the cast narrows the wildcard function type unchecked.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Customized action
     */
    public final Function3<View, T, Integer, Unit> bindAction;

    public BindingViewHolder(Function3<? super View, ? super T, ? super Integer, Unit> bindAction, View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");

        this.bindAction = (Function3<View, T, Integer, Unit>) bindAction;
    }
}
