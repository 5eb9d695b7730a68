/*
 * Immutable pair of a customer and its parent-notes text, with equality and hashing combining both
 * fields.
 */
package app.daycare.absent.reason;

import anc.feature.daycare.repository.service.resp.KidVO;

import kotlin.jvm.internal.Intrinsics;

public final class ParentNotesParams {
    public final KidVO customer;
    public final String parentNotes;

    public ParentNotesParams(KidVO customer, String parentNotes) {
        // Both values are required and a null argument throws here, so equals and hashCode never
        // see null fields.
        Intrinsics.checkNotNullParameter(customer, "customer");
        Intrinsics.checkNotNullParameter(parentNotes, "parentNotes");
        this.customer = customer;
        this.parentNotes = parentNotes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParentNotesParams)) {
            return false;
        }
        ParentNotesParams parentNotesParams = (ParentNotesParams) other;
        // Customer equality is delegated to KidVO.equals.
        if (!Intrinsics.areEqual(this.customer, parentNotesParams.customer)) {
            return false;
        }
        return Intrinsics.areEqual(this.parentNotes, parentNotesParams.parentNotes);
    }

    @Override
    public int hashCode() {
        // Combines as the customer hash times 31 plus the notes hash, so a customer hash of 2 and
        // a notes hash of 5 give 67.
        return this.parentNotes.hashCode() + (this.customer.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ParentNotesParams(customer=");
        sb.append(this.customer);
        sb.append(", parentNotes=");
        sb.append(this.parentNotes);
        sb.append(')');
        return sb.toString();
    }
}
