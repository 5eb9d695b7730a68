/*
 * Click handler for single-select rows. Each instance captures its row's item, binding, position
 * and adapter, plus two ObjectRef holders shared with every other row. One holder keeps the
 * selected CheckableItem and the other the adapter position chosen last. Clicking an unchecked row
 * checks it and shows it through the binding. It then unchecks the previous selection, becomes the
 * selection, has the adapter redraw the previous position and records its own position.
 */
package app.dialog;

import android.view.View;

import app.databinding.BaseItemBinding;
import app.ui.list.BaseListAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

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
        Intrinsics.checkNotNullParameter(checkableItem, "$item");
        Intrinsics.checkNotNullParameter(baseItemBinding, "$this_$receiver");
        Intrinsics.checkNotNullParameter(selectedItem, "$selectedItem");
        Intrinsics.checkNotNullParameter(lastSelectedPosition, "$lastSelectedPosition");
        Intrinsics.checkNotNullParameter(adapter, "$ad");
        // Clicking the row that is already checked does nothing, so the selection can't be cleared
        // by tapping it again.
        if (!checkableItem.checked) {
            checkableItem.checked = true;
            baseItemBinding.setVisible(Boolean.TRUE);
            ((CheckableItem) selectedItem.element).checked = false;
            selectedItem.element = checkableItem;
            Integer num = (Integer) lastSelectedPosition.element;
            if (num != null) {
                // When no position has been recorded yet, no row is refreshed, so the old item's
                // row shows its new state only when it is next bound.
                adapter.notifyItemChanged(num.intValue());
            }
            lastSelectedPosition.element = Integer.valueOf(position);
        }
    }
}
