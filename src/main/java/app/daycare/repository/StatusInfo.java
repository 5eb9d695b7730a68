/*
 * Holds a program status for display: a name, a label, and icon and color resource ids. Every
 * constructor checks that name and label are non-null. equals and hashCode cover all four fields.
 */
package app.daycare.repository;

import kotlin.jvm.internal.Intrinsics;

public final class StatusInfo {
    public final int colorResId;
    public final int iconResId;
    public final String label;
    public final String name;

    public StatusInfo() {
        // Mask 15 sets all four bits, giving an empty name and label and a zero icon and color.
        this(null, 0, 0, null, 15);
    }

    // each set bit of mask replaces the matching argument with its default
    public StatusInfo(String name, int iconResId, int colorResId, String label, int mask) {
        // Bit 1 is name, 2 is icon, 4 is color and 8 is label. Mask 5 empties the name and zeroes
        // the color, while keeping the icon and label passed in. A null name or label passes only
        // if its bit is set.
        String resolvedName = (mask & 1) != 0 ? "" : name;
        iconResId = (mask & 2) != 0 ? 0 : iconResId;
        colorResId = (mask & 4) != 0 ? 0 : colorResId;
        label = (mask & 8) != 0 ? "" : label;
        Intrinsics.checkNotNullParameter(resolvedName, "name");
        Intrinsics.checkNotNullParameter(label, "label");
        this.name = resolvedName;
        this.iconResId = iconResId;
        this.colorResId = colorResId;
        this.label = label;
    }

    public StatusInfo(String name, int iconResId, int colorResId, String label) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(label, "label");
        this.name = name;
        this.iconResId = iconResId;
        this.colorResId = colorResId;
        this.label = label;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("StatusInfo(name=");
        builder.append(this.name);
        builder.append(", iconResId=");
        builder.append(this.iconResId);
        builder.append(", colorResId=");
        builder.append(this.colorResId);
        builder.append(", label=");
        builder.append(this.label);
        builder.append(')');
        return builder.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusInfo)) {
            return false;
        }
        StatusInfo statusInfo = (StatusInfo) obj;
        return Intrinsics.areEqual(this.name, statusInfo.name) && this.iconResId == statusInfo.iconResId && this.colorResId == statusInfo.colorResId && Intrinsics.areEqual(this.label, statusInfo.label);
    }

    public int hashCode() {
        // Computed as ((name*31 + icon)*31 + color)*31 + label.
        return this.label.hashCode() + (this.colorResId + (this.iconResId + this.name.hashCode() * 31) * 31) * 31;
    }
}
