/*
 * A TrackedView that accepts raw values and maps them to fractions.
 */
package app.tracking;

public interface OffsetTracker extends TrackedView {
    void dispatchValue(float value);

    float toFraction(float value);
}
