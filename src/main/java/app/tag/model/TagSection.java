/*
 * Value type for a section of tag rows. Equality, hash and text all delegate to the rows list, so
 * sections match when they hold equal rows in the same order.
 */
package app.tag.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * @param rows The rows which are included in a same section.
 */
public final class TagSection {
    public final List<TagRow> rows;

    public TagSection(List<TagRow> rows) {
        Intrinsics.checkNotNullParameter(rows, "rows");
        this.rows = rows;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TagSection)) {
            return false;
        }
        TagSection tagSection = (TagSection) other;
        if (!Intrinsics.areEqual(this.rows, tagSection.rows)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Following the List hash rule, a section with one row hashes to 31 plus that row's hash.
        return this.rows.hashCode();
    }

    @Override
    public String toString() {
        return "TagSection(rows=" + this.rows + ')';
    }
}
