/*
 * Click handler for multi-select rows. Each click flips the item's checked flag, shows the new
 * state through the binding, and adds the wrapped item to a list shared by all rows or removes it.
 */
package app.dialog;

import android.view.View;

import app.databinding.BaseItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleSelectionClickListener implements View.OnClickListener {
    public final BaseItemBinding $this_$receiver;
    public final CheckableItem $item;
    public final List $selectedList;

    public ToggleSelectionClickListener(CheckableItem checkableItem, BaseItemBinding baseItemBinding, List list) {
        this.$item = checkableItem;
        this.$this_$receiver = baseItemBinding;
        this.$selectedList = list;
    }

    @Override
    public final void onClick(View view) {
        CheckableItem checkableItem = this.$item;
        BaseItemBinding baseItemBinding = this.$this_$receiver;
        List list = this.$selectedList;
        Intrinsics.checkNotNullParameter(checkableItem, "$item");
        Intrinsics.checkNotNullParameter(baseItemBinding, "$this_$receiver");
        Intrinsics.checkNotNullParameter(list, "$selectedList");
        boolean nowChecked = true;
        // The flag is flipped first and then read again to choose the list operation; for example,
        // an unchecked item becomes checked and its item is appended.
        boolean checked = !checkableItem.checked;
        checkableItem.checked = checked;
        baseItemBinding.setVisible(Boolean.valueOf(checked));
        if (!checkableItem.checked) {
            nowChecked = false;
        }
        if (nowChecked) {
            list.add(checkableItem.item);
        } else {
            // remove takes out only the first equal entry, so if the item was in the list twice,
            // one copy stays.
            list.remove(checkableItem.item);
        }
    }
}
