/*
 * Holds one value of type T that can be read and replaced.
 */
package app.dialog;

public interface ValueHolder<T> {
    T getValue();

    void setValue(T value);
}
