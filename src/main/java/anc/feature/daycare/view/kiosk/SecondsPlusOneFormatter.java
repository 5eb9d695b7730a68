package anc.feature.daycare.view.kiosk;

import androidx.arch.core.util.Function;

/**
 * Turns the remaining milliseconds into seconds, counting the started second as a full one.
 */
public final class SecondsPlusOneFormatter<I, O> implements Function {
    @Override
    public final Object apply(Object millis) {
        // The started second counts as whole. Example: 5999 gives 6, 1000 gives 2 and 0 gives 1,
        // so the display never reads 0.
        return (((Number) millis).longValue() / ((long) 1000)) + 1L;
    }
}
