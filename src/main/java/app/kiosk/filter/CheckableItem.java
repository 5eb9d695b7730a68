/*
 * Pairs a data value with a mutable checked flag; equals, hashCode and toString all cover both
 * fields.
 */
package app.kiosk.filter;

import kotlin.jvm.internal.Intrinsics;

public final class CheckableItem<T> {

    public final T data;
    /**
     * Since checked takes part in equals and hashCode, changing it while the item is a HashSet
     * element or map key breaks later lookups.
     */
    public boolean checked;

    public CheckableItem(T data, boolean checked) {
        this.data = data;
        this.checked = checked;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CheckableItem)) return false;

        CheckableItem _o = (CheckableItem)other;
        return Intrinsics.areEqual(data, _o.data) && checked == _o.checked;
    }

    @Override
    public int hashCode() {
        // Null data hashes as 0, so an unchecked item with null data gives 0 and a checked one
        // gives 1.
        return 31 * (data == null ? 0 : data.hashCode()) + (checked ? 1 : 0);
    }

    @Override
    public String toString() {
        return "CheckableItem(data="+ data +", isChecked="+ checked +')';
    }
}
