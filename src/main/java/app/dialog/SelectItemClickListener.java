package app.dialog;

import android.view.View;

import app.databinding.BaseItemBinding;
import app.ui.list.BaseListAdapter;

import o.q.b.Intrinsics;
import o.q.b.ObjectRef;

/**
 * Single-select: clicking an unchecked row makes it the selection and unchecks the previous one.
 * Clicking the checked row does nothing.
 */
public final class SelectItemClickListener implements View.OnClickListener {
    public final BaseListAdapter $ad;
    public final BaseItemBinding $this_$receiver;
    public final CheckableItem $item;
    public final ObjectRef $lastSelectedPosition;
    public final int $position;
    public final ObjectRef $selectedItem;

    public SelectItemClickListener(CheckableItem checkableItem, BaseItemBinding baseItemBinding, ObjectRef selectedItem, ObjectRef lastSelectedPosition, int position, BaseListAdapter adapter) {
        this.$item = checkableItem;
        this.$this_$receiver = baseItemBinding;
        this.$selectedItem = selectedItem;
        this.$lastSelectedPosition = lastSelectedPosition;
        this.$position = position;
        this.$ad = adapter;
    }

    @Override
    public final void onClick(View view) {
        CheckableItem checkableItem = this.$item;
        BaseItemBinding baseItemBinding = this.$this_$receiver;
        ObjectRef selectedItem = this.$selectedItem;
        ObjectRef lastSelectedPosition = this.$lastSelectedPosition;
        int position = this.$position;
        BaseListAdapter adapter = this.$ad;
        Intrinsics.e(checkableItem, "$item");
        Intrinsics.e(baseItemBinding, "$this_$receiver");
        Intrinsics.e(selectedItem, "$selectedItem");
        Intrinsics.e(lastSelectedPosition, "$lastSelectedPosition");
        Intrinsics.e(adapter, "$ad");
        if (!checkableItem.checked) {
            checkableItem.checked = true;
            baseItemBinding.setVisible(Boolean.TRUE);
            ((CheckableItem) selectedItem.g).checked = false;
            selectedItem.g = checkableItem;
            Integer num = (Integer) lastSelectedPosition.g;
            // The old row goes to the adapter only when a position was recorded; its binding was
            // not updated above.
            if (num != null) {
                adapter.f(num.intValue());
            }
            // Uses the position captured when the row was bound.
            lastSelectedPosition.g = Integer.valueOf(position);
        }
    }
}
