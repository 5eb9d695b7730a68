/*
 * Immutable value for one filter button that holds the icon resource id, the label text and the
 * item id. Equality, hash and string forms are all built from these three fields, so two items
 * with the same values are interchangeable in lists and sets.
 */
package daycare.ui.filter;

import kotlin.jvm.internal.Intrinsics;

public final class FilterButtonItem {
    public final String label;

    public final int itemId;

    public FilterButtonItem(int iconResId, String label, int itemId) {
        // A null label fails here, which hashCode depends on because it calls label.hashCode()
        // with no null check.
        Intrinsics.checkNotNullParameter(label, "label");
        this.iconResId = iconResId;
        this.label = label;
        this.itemId = itemId;
    }

    public final int iconResId;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterButtonItem)) {
            return false;
        }
        FilterButtonItem filterButtonItem = (FilterButtonItem) obj;
        if (this.iconResId != filterButtonItem.iconResId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, filterButtonItem.label)) {
            return false;
        }
        return this.itemId == filterButtonItem.itemId;
    }

    public int hashCode() {
        // Combines the fields as (iconResId * 31 + label hash) * 31 + itemId, for example
        // iconResId 1, label hash 10 and itemId 3 give (31 + 10) * 31 + 3 = 1274.
        return Integer.hashCode(this.itemId) + ((Integer.hashCode(this.iconResId) * 31) + this.label.hashCode()) * 31;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("FilterButtonItem(iconResId=");
        builder.append(this.iconResId);
        builder.append(", label=");
        builder.append(this.label);
        builder.append(", itemId=");
        return builder.append(this.itemId).append(')').toString();
    }
}
