/*
 * FilterItem for a center, keyed by its id as a string and titled by its non-null name; equals is
 * not overridden, so two items with the same id are equal only when they are the same object.
 */
package app.kiosk.filter.model;

import kotlin.jvm.internal.Intrinsics;

public final class CenterItem implements FilterItem {
    public static final CenterItem NONE = null;

    /**
     * Its id 0 is not positive, so CenterListMapper never matches it against loaded centers.
     */
    public static final CenterItem ALL_CENTERS = new CenterItem(0, "All Centers");

    public final long id;
    public final String name;

    public CenterItem(long id, String centerName) {
        Intrinsics.checkNotNullParameter(centerName, "centerName");
        this.id = id;
        this.name = centerName;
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
}
