/*
 * Maps a list item to its view type, 2 for toggle rows and 1 for anything else, so the adapter can
 * pick a layout for each row.
 */
package app.setting.listener;

import app.settings.ui.ToggleItem;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentLocationItemTypeResolver extends Lambda
        implements Function2 {

    public static final ParentLocationItemTypeResolver INSTANCE = new ParentLocationItemTypeResolver();

    public ParentLocationItemTypeResolver() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object i) {
        // The position is unboxed but never used; the result depends on the item alone.
        int index = ((Number) i).intValue();
        Object item = o;
        Intrinsics.checkNotNullParameter(item, "item");

        return item instanceof ToggleItem ? 2 : 1;
    }
}
