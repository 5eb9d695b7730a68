/*
 * Stores a mutable 2-D coordinate along with the wall-clock time in milliseconds when it was
 * created.
 */
package ui.styles;

public class Point {
    public final long timestamp;
    public float x, y;
    public Point(float x, float y) {
        this.x = x;
        this.y = y;
        timestamp = System.currentTimeMillis();
    }
}
