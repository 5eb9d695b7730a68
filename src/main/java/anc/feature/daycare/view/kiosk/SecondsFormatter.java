package anc.feature.daycare.view.kiosk;

import d.d.a.c.a;

/**
 * Turns the remaining milliseconds into whole seconds for display.
 */
public final class SecondsFormatter<I, O> implements a {
    /**
     * Integer division drops the partial second. Example: 59999 gives "59" and 999 gives "0".
     */
    @Override
    public final Object a(Object millis) {
        return String.valueOf((((Number) millis).longValue() / ((long) 1000)));
    }
}
