/*
 * Shared no-argument factory for ProgramData's lazy sort comparator. Each invoke reads the current
 * name display style and builds a KidNameComparator, which sorts last name first only when the
 * style is LastFirst.
 */
package app.daycare.repository;

import anc.feature.user.api.data.NameDisplayStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SortComparatorProvider extends Lambda implements Function0 {
    public static final SortComparatorProvider instance = new SortComparatorProvider();

    public SortComparatorProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new KidNameComparator(NameDisplayStyle.Companion.resolveDisplayStyle() == NameDisplayStyle.LastFirst);
    }
}
