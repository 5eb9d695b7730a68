/*
 * Value type for a site with an id, a name and an optional Center and Workstation. A constructor
 * mask can blank either reference, and differsFrom compares center and workstation from both
 * sides. equals, hashCode and toString cover all four fields.
 */
package app.user.model;

import kotlin.jvm.internal.Intrinsics;

public final class Site {
    public final long id;
    public final String name;
    public Center center;
    public Workstation workstation;

    // Bits 4 and 8 of mask leave the center and the workstation empty
    public Site(long id, String name, Center center, Workstation workstation, int mask) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Example: mask 12 drops both references, mask 4 keeps only the workstation, and mask 0
        // keeps both arguments.
        Center siteCenter = (mask & 4) != 0 ? null : center;
        Workstation siteWorkstation = (mask & 8) != 0 ? null : workstation;
        this.id = id;
        this.name = name;
        this.center = siteCenter;
        this.workstation = siteWorkstation;
    }

    /**
     * Returns true for a null site, and compares only center and workstation, not id or name. Each
     * side is checked only when it is present. A present center against a null one differs through
     * Center.differsFrom(null), while two null centers pass.
     */
    public final boolean differsFrom(Site site) {
        if (site == null) {
            return true;
        }
        Center center = this.center;
        Center center2 = site.center;
        if (center != null && center.differsFrom(center2)) {
            return true;
        }
        if (center2 != null && center2.differsFrom(center)) {
            return true;
        }
        Workstation workstation = this.workstation;
        Workstation workstation2 = site.workstation;
        if (workstation != null && workstation.differsFrom(workstation2)) {
            return true;
        }
        if (workstation2 != null && workstation2.differsFrom(workstation)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Site)) {
            return false;
        }
        Site site = (Site) obj;
        if (this.id != site.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, site.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.center, site.center)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.workstation, site.workstation)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = ((Long.hashCode(this.id) * 31) + java.util.Objects.hashCode(this.name)) * 31;
        Center center = this.center;
        // A null center or workstation contributes 0 to the hash.
        return ((hash + (center == null ? 0 : center.hashCode())) * 31) + (this.workstation != null ? this.workstation.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Site(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", center=");
        builder.append(this.center);
        builder.append(", workstation=");
        builder.append(this.workstation);
        builder.append(')');
        return builder.toString();
    }
}
