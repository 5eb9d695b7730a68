/*
 * Holds one program's summary and kids, and serves filtered, name-sorted kid lists. getKids picks
 * the kids matching a KidStatusFilter through filterKids. filterKids tests each kid's statusType
 * and sorts the matches with a comparator created lazily on first use. The kids list is never
 * changed; each call returns a new sorted list.
 */
package app.daycare.repository;

import anc.feature.daycare.repository.service.resp.KidVO;

import app.daycare.api.state.CheckInState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramData {
    public final ProgramSummary summary;
    public final List<KidVO> kids;
    /**
     * SortComparatorProvider builds this once per instance. The name display style is therefore
     * read on the first sort, and later changes to that style do not reach this instance.
     */
    public final Lazy sortComparator$delegate;

    public ProgramData(ProgramSummary programSummary, List<KidVO> kids) {
        Intrinsics.checkNotNullParameter(programSummary, "summary");
        Intrinsics.checkNotNullParameter(kids, "kids");
        this.summary = programSummary;
        this.kids = kids;
        this.sortComparator$delegate = LazyKt.lazy(SortComparatorProvider.instance);
    }

    /**
     * The kid name order, by the name display style read on first use.
     */
    public final Comparator<KidVO> getSortComparator() {
        return (Comparator<KidVO>) this.sortComparator$delegate.getValue();
    }

    public final List<KidVO> filterKids(KidStatusFilter kidStatusFilter) {
        Iterable collection;
        // Dispatch is by ordinal: 0 (TOTAL) keeps all kids, and 1 to 3 and 5 keep kids in the
        // matching CheckInState. 4 (ATTENDED) gets an empty list, because getKids builds that case
        // itself.
        int ordinal = kidStatusFilter.ordinal();
        if (ordinal == 0) {
            collection = this.kids;
        } else if (ordinal == 1) {
            Iterable iterable = this.kids;
            ArrayList destination = new ArrayList();
            for (Object obj : iterable) {
                if (((KidVO) obj).statusType() == CheckInState.NotCheckedIn) {
                    destination.add(obj);
                }
            }
            collection = destination;
        } else if (ordinal == 2) {
            Iterable iterable2 = this.kids;
            ArrayList destination2 = new ArrayList();
            for (Object obj2 : iterable2) {
                if (((KidVO) obj2).statusType() == CheckInState.CheckIn) {
                    destination2.add(obj2);
                }
            }
            collection = destination2;
        } else if (ordinal == 3) {
            Iterable iterable3 = this.kids;
            ArrayList destination3 = new ArrayList();
            for (Object obj3 : iterable3) {
                if (((KidVO) obj3).statusType() == CheckInState.CheckOut) {
                    destination3.add(obj3);
                }
            }
            collection = destination3;
        } else if (ordinal != 5) {
            collection = EmptyList.INSTANCE;
        } else {
            Iterable iterable4 = this.kids;
            ArrayList destination4 = new ArrayList();
            for (Object obj4 : iterable4) {
                if (((KidVO) obj4).statusType() == CheckInState.Absent) {
                    destination4.add(obj4);
                }
            }
            collection = destination4;
        }
        // This also sorts the TOTAL case, where collection is the kids field itself. sortedWith
        // returns a new list, so the field's order is untouched.
        return CollectionsKt.sortedWith(collection, (Comparator) this.sortComparator$delegate.getValue());
    }

    public final List<KidVO> getKids(KidStatusFilter kidStatusFilter) {
        Intrinsics.checkNotNullParameter(kidStatusFilter, "type");
        // ATTENDED is the checked-in list followed by the checked-out list, each sorted on its own
        // rather than in one merged sort. For example, Amy checked in with Al and Ben checked out
        // gives Amy, Al, Ben.
        return kidStatusFilter == KidStatusFilter.ATTENDED ? CollectionsKt.plus((Collection) filterKids(KidStatusFilter.CHECKED_IN), (Iterable) filterKids(KidStatusFilter.CHECKED_OUT)) : filterKids(kidStatusFilter);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ProgramData(summary=");
        builder.append(this.summary);
        builder.append(", kids=");
        builder.append(this.kids);
        builder.append(')');
        return builder.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgramData)) {
            return false;
        }
        ProgramData programData = (ProgramData) obj;
        // The lazy comparator is left out of equality and hashing, so two instances with equal
        // summary and kids match.
        return Intrinsics.areEqual(this.summary, programData.summary) && Intrinsics.areEqual(this.kids, programData.kids);
    }

    public int hashCode() {
        return this.kids.hashCode() + (this.summary.hashCode() * 31);
    }
}
