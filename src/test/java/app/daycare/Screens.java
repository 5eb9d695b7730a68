/*
 * Helpers for the daycare tests. waitFor runs the main looper in 50 ms steps until the condition
 * holds, so results that request threads post back to it get delivered. texts reads the visible
 * text of a view tree.
 */
package app.daycare;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import run.ScreenTexts;
import run.Wait;

/** What the daycare tests read off the screens: the texts a view shows, and waiting for the app's background work. */
final class Screens {

    /** Lets the main looper run until the condition holds (at most 10 s); requests finish on other threads. */
    static void waitFor(String what, BooleanSupplier condition) {
        Wait.until(what, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)), condition);
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    static List<String> texts(View view) {
        return ScreenTexts.of(view);
    }

    /**
     * Only static helpers, so it is never instantiated.
     */
    private Screens() {
    }
}
