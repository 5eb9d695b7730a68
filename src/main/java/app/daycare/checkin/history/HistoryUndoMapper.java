package app.daycare.checkin.history;

import anc.feature.daycare.view.kid.checkin.history.HistoryView;

import d.d.a.c.a;

public final class HistoryUndoMapper<I, O> implements a {
    public final HistoryView view;

    public HistoryUndoMapper(HistoryView historyView) {
        this.view = historyView;
    }

    @Override // d.d.a.c.a
    public Object a(Object obj) {
        HistoryItem historyItem = (HistoryItem) obj;
        return d.l.b.e.G(null, 0L, new UndoEventCoroutine(historyItem, this.view, null), 3);
    }
}
