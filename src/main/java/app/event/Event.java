/*
 * Identifies an event by an int id and an optional Bundle, with equality and hashing over both
 * fields.
 */
package app.event;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class Event {

    public final int id;

    public final Bundle bundle;

    // Bit 2 of defaultsMask selects the default bundle, null.
    public Event(int id, Bundle bundle, int defaultsMask) {
        this.id = id;
        // The mask's 2 bit overrides the argument: Event(5, b, 2) has a null bundle.
        this.bundle = (defaultsMask & 2) != 0 ? null : bundle;
    }

    /**
     * The bundle defaults to null.
     */
    public Event(int id) {
        this(id, null, 2);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Event)) {
            return false;
        }
        Event event = (Event) other;
        if (id != event.id) {
            return false;
        }
        // A null-safe comparison: two null bundles match; otherwise the bundle's own equals
        // decides.
        return Intrinsics.areEqual(bundle, event.bundle);
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(id);
        // Uses the same fields as equals, so equal events hash alike; a null bundle adds 0.
        return result * 31 + (bundle == null ? 0 : bundle.hashCode());
    }

    @Override
    public String toString() {
        return "Event(id=" + id + ", bundle=" + bundle + ')';
    }
}
