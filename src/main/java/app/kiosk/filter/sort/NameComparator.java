/*
 * Orders FilterItems by title, ignoring case.
 */
package app.kiosk.filter.sort;

import app.kiosk.filter.model.FilterItem;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator<T> {
    // The given comparator is not used
    public NameComparator(Comparator comparator) {}

    @Override
    public final int compare(T a, T b) {
        // Both arguments must be FilterItems with non-null titles; e.g. "apple" sorts before
        // "Banana".
        return String.CASE_INSENSITIVE_ORDER.compare(((FilterItem)a).getTitle(), ((FilterItem)b).getTitle());
    }
}
