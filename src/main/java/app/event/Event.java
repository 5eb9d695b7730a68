package app.event;

import android.os.Bundle;

import o.q.b.Intrinsics;

public final class Event {

    public final int id;

    public final Bundle bundle;

    // The bundle argument is not kept; the bundle is always null
    public Event(int id, Bundle bundle, int defaultsMask) {
        // The bundle argument and defaultsMask have no effect on the result.
        int unusedMask = defaultsMask & 2;
        this.id = id;
        this.bundle = null;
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
        // bundle is always null here, so equality depends on id alone.
        return Intrinsics.a(bundle, event.bundle);
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(id);
        // With bundle null this is 31 times the id hash, e.g. id 5 gives 155.
        return result * 31 + (bundle == null ? 0 : bundle.hashCode());
    }

    @Override
    public String toString() {
        return "Event(id=" + id + ", bundle=" + bundle + ')';
    }
}
