/*
 * A list row with type 3 that also carries a brief text; a null brief throws at construction.
 */
package app.setting.listener;

import kotlin.jvm.internal.Intrinsics;

public final class LocationItem extends ListItem {

    public final String brief;

    public LocationItem(long start, long end, String brief) {
        super(3, start, end);
        Intrinsics.checkNotNullParameter(brief, "brief");

        this.brief = brief;
    }
}
