/*
 * Binds one CheckableItem row for a multi-select list: the title and setVisible(checked) come from
 * the item, and the row gets a ToggleSelectionClickListener that shares $items, so clicks add the
 * wrapped item to that list or remove it.
 */
package app.dialog;

import app.databinding.BaseItemBinding;
import app.ui.list.BaseListAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindCheckableItem extends Lambda implements Function4 {
    public final List $items;

    public BindCheckableItem(List list) {
        super(4);
        this.$items = list;
    }

    @Override
    public Object invoke(Object binding, Object position, Object item, Object adapter) {
        // The generic entry point unboxes position through Number and returns Unit, so callers
        // going through Function4 get no result.
        invoke((BaseItemBinding) binding, ((Number) position).intValue(), (CheckableItem) item, (BaseListAdapter) adapter);
        return Unit.INSTANCE;
    }

    public final void invoke(BaseItemBinding baseItemBinding, int position, CheckableItem checkableItem, BaseListAdapter adapter) {
        Intrinsics.checkNotNullParameter(baseItemBinding, "$this$$receiver");
        Intrinsics.checkNotNullParameter(checkableItem, "item");
        Intrinsics.checkNotNullParameter(adapter, "$noName_2");
        baseItemBinding.setTitle(checkableItem.title);
        baseItemBinding.setVisible(Boolean.valueOf(checkableItem.checked));
        // Every row bound by this instance gets the same list object, so all rows edit one shared
        // selection.
        baseItemBinding.setClickListener(new ToggleSelectionClickListener(checkableItem, baseItemBinding, this.$items));
    }
}
