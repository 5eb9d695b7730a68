/*
 * Stateless function that maps a FilterItem to its id as a decimal string, e.g. id 42 gives "42";
 * for an UpcomingItem this differs from getKey, which returns a date.
 */
package app.daycare.kiosk.filter;

import app.kiosk.filter.model.FilterItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterItemIdMapper extends Lambda implements Function1 {
    /**
     * Shared single instance, created in the static block.
     */
    public static final FilterItemIdMapper INSTANCE;

    @Override
    public Object invoke(Object item) {
        Intrinsics.checkNotNullParameter((FilterItem)item, "it");
        return String.valueOf(((FilterItem)item).getId());
    }

    public FilterItemIdMapper() {
        super(1);
    }

    static {
        INSTANCE = new FilterItemIdMapper();
    }
}
