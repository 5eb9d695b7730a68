/*
 * Maps a HistoryItem to a LiveData whose block, an UndoEventCoroutine given the item and the
 * history view, starts when that LiveData gains an active observer.
 */
package app.daycare.checkin.history;

import anc.feature.daycare.view.kid.checkin.history.HistoryView;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.CoroutineLiveDataKt;

public final class HistoryUndoMapper<I, O> implements Function1 {
    public final HistoryView view;

    public HistoryUndoMapper(HistoryView historyView) {
        this.view = historyView;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // An argument of any other type throws ClassCastException.
        HistoryItem historyItem = (HistoryItem) obj;
        return CoroutineLiveDataKt.liveData(new UndoEventCoroutine(historyItem, this.view, null));
    }
}
