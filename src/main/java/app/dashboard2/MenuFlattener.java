/*
 * Shared function that turns one menu entry into a list of its children followed by the entry
 * itself; grandchildren are not expanded, since only the item's own items are read.
 */
package app.dashboard2;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class MenuFlattener extends Lambda implements Function1 {
    public static final MenuFlattener INSTANCE = new MenuFlattener();

    public MenuFlattener() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        DashboardMenuItem item = (DashboardMenuItem) o;
        Intrinsics.checkNotNullParameter(item, "it");
        // A null child list counts as empty, so a leaf yields [item], and an item with children a
        // and b yields [a, b, item].
        List<DashboardMenuItem> items = item.items;
        // Sub items followed by the item itself
        return CollectionsKt.plus((Collection) (items == null ? EmptyList.INSTANCE : items), item);
    }
}
