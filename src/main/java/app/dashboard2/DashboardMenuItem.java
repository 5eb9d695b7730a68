/*
 * Immutable menu entry with an id, icon resource, group, label, value, target and optional child
 * items, compared by value over all seven fields. MenuLoadedAction turns a list of these into
 * navigation drawer rows, and MenuFlattener expands an entry into its children followed by itself.
 * The second constructor follows the Kotlin default-argument pattern: a bit in the mask replaces
 * items with its default of null.
 */
package app.dashboard2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dashboard menu entry
 *
 * @param label Displayed menu label
 * @param items Submenu items
 */
public final class DashboardMenuItem {
    /**
     * Used as the Android menu item id when the entry is added to the drawer, and matched by
     * findItem when it is selected.
     */
    public final int itemId;
    /**
     * Drawable resource set as the icon on plain rows and submenu children; submenu headers get no
     * icon.
     */
    public final int iconRes;
    /**
     * Logged together with label when no fragment exists for this entry.
     */
    public final String groupValue;
    public final String label;
    public final String value;
    public final int target;
    /**
     * Null or empty makes a plain row in the drawer; a non-empty list makes a submenu group.
     */
    public final List<DashboardMenuItem> items;

    public DashboardMenuItem(int itemId, int iconRes, String groupValue, String label, String value, int target, List<DashboardMenuItem> items) {
        // groupValue, label and value must be non-null, which hashCode relies on; items may be
        // null.
        Intrinsics.checkNotNullParameter(groupValue, "groupValue");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(value, "value");
        this.itemId = itemId;
        this.iconRes = iconRes;
        this.groupValue = groupValue;
        this.label = label;
        this.value = value;
        this.target = target;
        this.items = items;
    }

    public DashboardMenuItem(int itemId, int iconRes, String groupValue, String label, String value, int target, List items, int defaultsMask) {
        // Bit 0x40 is the seventh parameter, items; when it is set, the list passed in is ignored
        // and null is used.
        this(itemId, iconRes, groupValue, label, value, target, (defaultsMask & 0x40) != 0 ? null : items);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DashboardMenuItem)) {
            return false;
        }
        DashboardMenuItem dashboardMenuItem = (DashboardMenuItem) other;
        if (this.itemId != dashboardMenuItem.itemId) {
            return false;
        }
        if (this.iconRes != dashboardMenuItem.iconRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupValue, dashboardMenuItem.groupValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, dashboardMenuItem.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, dashboardMenuItem.value)) {
            return false;
        }
        if (this.target != dashboardMenuItem.target) {
            return false;
        }
        // Intrinsics.areEqual compares the lists with their own equals, so two null lists are
        // equal and children are compared element by element through this same method.
        if (!Intrinsics.areEqual(this.items, dashboardMenuItem.items)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are combined in declaration order with the 31 multiplier; a null items list adds
        // 0, consistent with equals treating two null lists as equal.
        int result = Integer.hashCode(this.itemId);
        result = result * 31 + iconRes;
        result = result * 31 + this.groupValue.hashCode();
        result = result * 31 + this.label.hashCode();
        result = result * 31 + this.value.hashCode();
        result = result * 31 + target;
        result = result * 31 + (this.items == null ? 0 : this.items.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DashboardMenuItem(itemId=" + this.itemId +
                ", iconRes=" + iconRes +
                ", groupValue=" + this.groupValue +
                ", label=" + this.label +
                ", value=" + this.value +
                ", target=" + target +
                ", items=" + this.items + ')';
    }
}
