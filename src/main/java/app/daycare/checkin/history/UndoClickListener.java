/*
 * Click handler for a card's undo anchor that forwards the bound item to the holder's item
 * callback as action 0, together with the holder's adapter position.
 */
package app.daycare.checkin.history;

import android.view.View;

import app.recycler.ItemCallback;

public final class UndoClickListener implements View.OnClickListener {
    public final HistoryItem item;
    public final HistoryViewHolder viewHolder;

    public UndoClickListener(HistoryItem historyItem, HistoryViewHolder historyViewHolder) {
        this.item = historyItem;
        this.viewHolder = historyViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HistoryItem historyItem = this.item;
        HistoryViewHolder historyViewHolder = this.viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyItem, "$item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyViewHolder, "this$0");
        // Items without a start time never trigger undo, and nothing happens when the holder has
        // no callback; the position may be -1 when the holder is no longer bound to a position.
        if (historyItem.startTime != null) {
            ItemCallback itemCallback = historyViewHolder.listener;
            if (itemCallback != null) {
                itemCallback.onItemAction(0, historyItem, historyViewHolder.getAdapterPosition());
            }
        }
    }
}
