/*
 * Orders ListItem values by their end field in descending order, because each comparison passes
 * the second argument first; kinds 0 and 1 behave identically, and any other kind throws.
 */
package unnamed;

import app.setting.listener.ListItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemOrderComparator<T> implements Comparator<T> {
    public final int kind;

    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        switch (this.kind) {
            case 0:
                return ComparisonsKt.compareValues(((ListItem) t2).end, ((ListItem) t).end);
            case 1:
                return ComparisonsKt.compareValues(((ListItem) t2).end, ((ListItem) t).end);
            default:
                throw null;
        }
    }

    public ItemOrderComparator(int i) {
        this.kind = i;
    }
}
