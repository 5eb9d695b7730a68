/*
 * Hands out its value once: the first consume() returns it and marks it consumed, and every later
 * call returns null.
 */
package app.resource.retry;

public final class OneShot<T> {
    public boolean consumed;
    public final T value;

    public OneShot(T t) {
        this.value = t;
    }

    public final T consume() {
        T t;
        OneShot<T> oneShot = null;
        if (true ^ this.consumed) {
            oneShot = this;
        }
        if (oneShot != null) {
            oneShot.consumed = true;
            t = oneShot.value;
        } else {
            t = null;
        }
        return t;
    }
}
