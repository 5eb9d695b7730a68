package app.daycare.kiosk.filter;

import app.kiosk.filter.model.FilterItem;

import o.q.a.Function1;
import o.q.b.Intrinsics;
import o.q.b.Lambda;

/**
 * Maps a FilterItem to its id as a decimal string. It holds no state, so the single INSTANCE is
 * shared.
 */
public final class FilterItemIdMapper extends Lambda implements Function1 {
    public static final FilterItemIdMapper INSTANCE;

    @Override
    public Object n(Object item) {
        Intrinsics.e((FilterItem)item, "it");
        return String.valueOf(((FilterItem)item).getId());
    }

    public FilterItemIdMapper() {
        super(1);
    }

    static {
        INSTANCE = new FilterItemIdMapper();
    }
}
