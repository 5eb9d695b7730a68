package app.daycare.checkin.history;

import o.q.a.p_2;

public final class ItemViewTypeSelector extends o.q.b.k_2 implements p_2 {
    public static final ItemViewTypeSelector INSTANCE = new ItemViewTypeSelector();

    public ItemViewTypeSelector() {
        super(2);
    }

    @Override
    public Object m(Object obj, Object obj2) {
        HistoryItem historyItem = (HistoryItem) obj;
        int i = ((Number) obj2).intValue();
        o.q.b.j.e(historyItem, "$noName_0");
        return Integer.valueOf(i == 0 ? 1 : 2);
    }
}
