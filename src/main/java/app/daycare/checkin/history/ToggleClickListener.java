/*
 * Click listener for a history card's arrow that expands or collapses that card by calling its
 * holder's toggleFooter; it holds only the holder, so it stays correct across rebinds.
 */
package app.daycare.checkin.history;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final HistoryViewHolder viewHolder;

    public ToggleClickListener(HistoryViewHolder historyViewHolder) {
        this.viewHolder = historyViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HistoryViewHolder historyViewHolder = this.viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyViewHolder, "this$0");
        historyViewHolder.toggleFooter();
    }
}
