/*
 * Handles the item callback from history rows. For a HistoryItem it shows the undo loading text
 * through the view's message listener, when one is set, and then posts the item to the view's
 * registrationLiveData.
 */
package app.daycare.checkin.history;

import anc.feature.daycare.view.kid.checkin.history.HistoryView;

import android.content.Context;

import app.recycler.ItemCallback;

import com.pelvivio.anetcheckin.R;

public final class UndoActionHandler implements ItemCallback {
    public final Context context;
    public final HistoryView view;

    public UndoActionHandler(Context context, HistoryView historyView) {
        this.context = context;
        this.view = historyView;
    }

    @Override // app.recycler.ItemCallback
    public void onItemAction(int i, Object obj, int i2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "item");
        // Items of any other type are ignored rather than causing an error.
        HistoryItem historyItem = obj instanceof HistoryItem ? (HistoryItem) obj : null;
        if (historyItem != null) {
            String string = this.context.getResources().getString(R.string.daycare_loading_undo);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(R.string.daycare_loading_undo)");
            kotlin.jvm.functions.Function1 messageListener = this.view.messageListener;
            if (messageListener != null) {
                messageListener.invoke(string);
            }
            // postValue may be called off the main thread; if several values are posted before the
            // main thread runs, observers receive only the last one.
            this.view.registrationLiveData.postValue(historyItem);
        }
    }
}
