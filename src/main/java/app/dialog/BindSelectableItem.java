/*
 * Binds one CheckableItem row for a single-select list. The title and setVisible(checked) come
 * from the item. The click listener receives the two ObjectRef holders, which are shared by every
 * row bound by this instance, plus the row's position and adapter. A click can then move the
 * selection and refresh the row that was selected before.
 */
package app.dialog;

import app.databinding.BaseItemBinding;
import app.ui.list.BaseListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class BindSelectableItem extends Lambda implements Function4 {
    public final ObjectRef<Integer> $lastSelected;
    public final ObjectRef $selectedItem;

    public BindSelectableItem(ObjectRef selectedItem, ObjectRef lastSelected) {
        super(4);
        this.$selectedItem = selectedItem;
        this.$lastSelected = lastSelected;
    }

    @Override
    public Object invoke(Object binding, Object position, Object item, Object adapter) {
        invoke((BaseItemBinding) binding, ((Number) position).intValue(), (CheckableItem) item, (BaseListAdapter) adapter);
        return Unit.INSTANCE;
    }

    public final void invoke(BaseItemBinding baseItemBinding, int position, CheckableItem checkableItem, BaseListAdapter adapter) {
        Intrinsics.checkNotNullParameter(baseItemBinding, "$this$$receiver");
        Intrinsics.checkNotNullParameter(checkableItem, "item");
        Intrinsics.checkNotNullParameter(adapter, "ad");
        baseItemBinding.setTitle(checkableItem.title);
        baseItemBinding.setVisible(Boolean.valueOf(checkableItem.checked));
        // position is captured when the row is bound, and the listener records it as the new
        // last-selected position when this row is chosen.
        baseItemBinding.setClickListener(new SelectItemClickListener(checkableItem, baseItemBinding, this.$selectedItem, this.$lastSelected, position, adapter));
    }
}
