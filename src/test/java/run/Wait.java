package run;

import java.util.function.BooleanSupplier;

/** Waiting for the app's background work (requests finish on other threads): at most 10 s of real time. */
public final class Wait {

    /** Runs step (the main looper's share of the work) until done holds; fails after 10 s. */
    public static void until(String what, Runnable step, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            step.run();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
