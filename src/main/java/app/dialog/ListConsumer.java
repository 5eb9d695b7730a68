/*
 * Single-method sink that accepts a list of items of type T.
 */
package app.dialog;

import java.util.List;

public interface ListConsumer<T> {
    void setItems(List<? extends T> items);
}
