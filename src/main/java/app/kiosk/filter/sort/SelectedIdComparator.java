/*
 * Orders FilterItems so that the one whose id equals selectedId comes before all others.
 */
package app.kiosk.filter.sort;

import app.kiosk.filter.model.FilterItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SelectedIdComparator<T> implements Comparator<T> {
    public final long selectedId;

    public SelectedIdComparator(long selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public final int compare(T center1, T center2) {
        boolean first = ((FilterItem) center1).getId() != selectedId;
        boolean second = ((FilterItem) center2).getId() != selectedId;
        // false sorts before true, so the selected item, whose flag is false, goes first; all
        // other pairs compare as 0, so a stable sort keeps their order.
        return ComparisonsKt.compareValues(first, second);
    }
}
