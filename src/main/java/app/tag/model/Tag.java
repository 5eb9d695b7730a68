/*
 * Value type pairing a tag's resource id with its label; equality, hashing and text form are
 * derived from both fields in order.
 */
package app.tag.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * @param resId Defines the tag's resource ID.
 * @param label Defines displayed tag label.
 */
public final class Tag {
    public final int resId;
    public final String label;

    /**
     * label must be non-null, since hashCode calls it without a null check.
     */
    public Tag(int resId, String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.resId = resId;
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Tag)) {
            return false;
        }
        Tag tag = (Tag) other;
        if (this.resId != tag.resId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, tag.label)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, resId 2 with label "a" gives 2 * 31 + 97 = 159.
        int result = Integer.hashCode(this.resId);
        result = result * 31 + this.label.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Tag(resId=" + this.resId + ", label=" + this.label + ')';
    }
}
