package anc.feature.daycare.view.kiosk;

import androidx.arch.core.util.Function;

/**
 * Turns the remaining milliseconds into whole seconds for display.
 */
public final class SecondsFormatter<I, O> implements Function {
    /**
     * Integer division drops the partial second. Example: 59999 gives "59" and 999 gives "0".
     */
    @Override
    public final Object apply(Object millis) {
        return String.valueOf((((Number) millis).longValue() / ((long) 1000)));
    }
}
