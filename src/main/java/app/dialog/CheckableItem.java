/*
 * Wraps a TitledItem with a mutable checked flag and copies its title once at construction.
 * Equality and hash use both the item and the flag, so toggling checked changes both results.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;

public final class CheckableItem<T extends TitledItem> {
    public final T item;
    public boolean checked;
    public final String title;

    public CheckableItem(T t, boolean checked) {
        Intrinsics.checkNotNullParameter(t, "t");
        this.item = t;
        this.checked = checked;
        // The title is read only here, so later changes to the item's title do not show up in this
        // field.
        this.title = t.getTitle();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckableItem)) {
            return false;
        }
        CheckableItem checkableItem = (CheckableItem) obj;
        return Intrinsics.areEqual(this.item, checkableItem.item) && this.checked == checkableItem.checked;
    }

    @Override
    public int hashCode() {
        int hashCode = this.item.hashCode() * 31;
        int checkedValue = this.checked ? 1 : 0;
        // Adds 1 when checked and 0 otherwise; for example an item hash of 10 gives 310 unchecked
        // and 311 checked.
        return hashCode + (checkedValue != 0 ? 1 : checkedValue);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CheckableItem(t=");
        builder.append(this.item);
        builder.append(", isChecked=");
        return builder.append(this.checked).append(')').toString();
    }
}
