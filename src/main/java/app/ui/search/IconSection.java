/*
 * Value holder for a list of integer icons with data-class style equals, hashCode and toString,
 * all delegating to the list; two sections are equal when their lists hold equal elements in the
 * same order.
 */
package app.ui.search;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IconSection {
    public final List<Integer> icons;

    public IconSection(List<Integer> list) {
        this.icons = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconSection)) {
            return false;
        }
        IconSection iconSection = (IconSection) obj;
        if (!Intrinsics.areEqual(this.icons, iconSection.icons)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.icons.hashCode();
    }

    @Override
    public String toString() {
        return "IconSection(icons=" + this.icons + ')';
    }
}
