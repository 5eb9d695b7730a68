/*
 * Chooses the list view type for a history item from an integer: 0 gives type 1, which
 * HistoryAdapter creates already expanded, and any other value gives type 2.
 */
package app.daycare.checkin.history;

import kotlin.jvm.functions.Function2;

public final class ItemViewTypeSelector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final ItemViewTypeSelector INSTANCE = new ItemViewTypeSelector();

    public ItemViewTypeSelector() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        HistoryItem historyItem = (HistoryItem) obj;
        int i = ((Number) obj2).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyItem, "$noName_0");
        return Integer.valueOf(i == 0 ? 1 : 2);
    }
}
