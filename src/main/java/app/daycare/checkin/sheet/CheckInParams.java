/*
 * Key that pairs a kid with a date and has value equality. equals compares both fields through
 * Intrinsics.areEqual, which also treats two nulls as equal. hashCode combines the fields as the
 * kid's hash times 31 plus the date's hash.
 */
package app.daycare.checkin.sheet;

import anc.feature.daycare.repository.service.resp.KidVO;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class CheckInParams {
    public final KidVO kid;
    public final Date date;

    public CheckInParams(KidVO kid, Date date) {
        this.kid = kid;
        this.date = date;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckInParams)) {
            return false;
        }
        CheckInParams params = (CheckInParams) other;
        if (!Intrinsics.areEqual(kid, params.kid)) {
            return false;
        }
        if (!Intrinsics.areEqual(date, params.date)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return kid.hashCode() * 31 + date.hashCode();
    }

    @Override
    public String toString() {
        // Renders as Params(kid=…, date=…), using each field's own toString.
        return new StringBuilder("Params(kid=").append(kid).append(", date=").append(date).append(')').toString();
    }
}
