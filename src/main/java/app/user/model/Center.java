/*
 * Value type for a center with an id, a name and its Workstation. It has data-class style equals,
 * hashCode and toString, plus a separate differsFrom check.
 */
package app.user.model;

import kotlin.jvm.internal.Intrinsics;

public final class Center {
    public final long centerId;
    public final String name;
    public final Workstation workstation;

    public Center(long id, String name, Workstation workstation) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(workstation, "workstation");
        this.centerId = id;
        this.name = name;
        this.workstation = workstation;
    }

    /**
     * Returns true for null, or for the first difference found in id, then name, then workstation.
     * The workstation step delegates to Workstation.differsFrom.
     */
    public final boolean differsFrom(Center center) {
        if (center == null) {
            return true;
        }
        if (this.centerId != center.centerId) {
            return true;
        }
        if (!Intrinsics.areEqual(this.name, center.name)) {
            return true;
        }
        if (this.workstation.differsFrom(center.workstation)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Center)) {
            return false;
        }
        Center center = (Center) obj;
        if (this.centerId != center.centerId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, center.name)) {
            return false;
        }
        // equals compares workstations with their equals, whereas differsFrom uses
        // Workstation.differsFrom.
        if (!Intrinsics.areEqual(this.workstation, center.workstation)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with factor 31: (hash(id)*31 + hash(name))*31 +
        // hash(workstation).
        return this.workstation.hashCode() + ((Long.hashCode(this.centerId) * 31) + java.util.Objects.hashCode(this.name)) * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Center(id=");
        builder.append(this.centerId);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", workstation=");
        builder.append(this.workstation);
        builder.append(')');
        return builder.toString();
    }
}
