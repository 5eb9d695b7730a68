/*
 * Value type for one row of tags. Equality, hash and text all delegate to the list, so two rows
 * are equal when their lists hold equal tags in the same order.
 */
package app.tag.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * @param tags The tags which are arranged in the row.
 */
public final class TagRow {
    public final List<Tag> tags;

    public TagRow(List<Tag> tags) {
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.tags = tags;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TagRow)) {
            return false;
        }
        TagRow tagRow = (TagRow) other;
        if (!Intrinsics.areEqual(this.tags, tagRow.tags)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same list that equals compares, so an empty row hashes to 1, following the
        // List hash rule.
        return this.tags.hashCode();
    }

    @Override
    public String toString() {
        return "TagRow(tags=" + this.tags + ')';
    }
}
