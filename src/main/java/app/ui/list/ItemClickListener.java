/*
 * Click listener bound to one list cell that forwards clicks to its adapter's bindAction. It
 * captures the adapter, holder, position and item when the cell is bound, but reads bindAction
 * only when the cell is clicked. An action set later therefore still applies, and while none is
 * set, clicks do nothing.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

    public final app.ui.list.BaseListAdapter controller;
    public final RecyclerView.ViewHolder holder;
    public final Object item;
    public final int position;

    public ItemClickListener(app.ui.list.BaseListAdapter controller, RecyclerView.ViewHolder holder,
            int position, Object item) {
        this.controller = controller;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseListAdapter adapter = this.controller;
        RecyclerView.ViewHolder itemHolder = this.holder;
        int itemPosition = this.position;
        Object data = this.item;

        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(itemHolder, "$holder");
        Function3 action = adapter.bindAction;
        if (action != null) {
            View itemView = itemHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            // The position passed is the one captured at bind time, not one read from the holder
            // when the click happens.
            action.invoke(itemView, itemPosition, data);
        }
    }
}
