/*
 * FilterItem for a facility whose key is the id as a string and whose title is its name, which
 * must not be null. Equality is identity, since equals is not overridden; the Companion has no
 * members beyond its constructor.
 */
package app.kiosk.filter.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FacilityItem implements FilterItem {

    public static final Companion Companion = new Companion(null);

    /**
     * Uses id 0 with the title "All facilities".
     */
    public static final FacilityItem ALL_FACILITIES = new FacilityItem(0, "All facilities");

    public final long id;
    public final String name;

    public FacilityItem(long id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public String getKey() {
        return String.valueOf(id);
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return name;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
