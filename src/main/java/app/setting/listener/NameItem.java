/*
 * A list row with type 1 that also carries a brief text; a null brief throws at construction.
 */
package app.setting.listener;

import kotlin.jvm.internal.Intrinsics;

public final class NameItem extends ListItem {

    public final String brief;

    public NameItem(long start, long end, String brief) {
        super(1, start, end);
        Intrinsics.checkNotNullParameter(brief, "brief");

        this.brief = brief;
    }
}
