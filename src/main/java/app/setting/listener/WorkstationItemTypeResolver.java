/*
 * Maps a ListItem's type to a view type. Types 1 and 3 pass through, and every other type,
 * including the divider's 2, becomes 2.
 */
package app.setting.listener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WorkstationItemTypeResolver extends Lambda
        implements Function2 {

    public static final WorkstationItemTypeResolver INSTANCE = new WorkstationItemTypeResolver();

    public WorkstationItemTypeResolver() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        ListItem item = (ListItem) o;
        // The position is unboxed but never used.
        int integer = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(item, "item");

        switch (item.type) {
        case 1:
            return 1;
        case 3:
            return 3;
        default:
            return 2;
        }
    }
}
