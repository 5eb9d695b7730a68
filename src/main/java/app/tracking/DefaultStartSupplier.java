/*
 * Lazily supplies a ViewOffsetTracker's start value. It uses the initial value when one was given,
 * otherwise the result of the tracker's track function on its view at the time the lazy value is
 * first read.
 */
package app.tracking;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultStartSupplier extends Lambda implements Function0 {
    public final Float initialValue;
    public final ViewOffsetTracker tracker;

    public DefaultStartSupplier(Float initialValue, ViewOffsetTracker tracker) {
        super(0);
        this.initialValue = initialValue;
        this.tracker = tracker;
    }

    // Falls back to the tracked view's current value when no start value was given.
    @Override
    public Object invoke() {
        float floatValue;
        Float value = this.initialValue;
        if (value == null) {
            // For example, with initialValue null and a track function that returns 120 at that
            // moment, the start value is 120.
            floatValue = ((Number) this.tracker.getTrackView().invoke(this.tracker.getView())).floatValue();
        } else {
            floatValue = value.floatValue();
        }
        return Float.valueOf(floatValue);
    }
}
