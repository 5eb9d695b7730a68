/*
 * Immutable value holding three boolean flags and a required message, with equality, hashing and
 * text form all built from the four fields. The constructor takes its flags in the order
 * dataChanged, needReload, needClose, which differs from the field declaration order, so callers
 * must pass arguments in that parameter order.
 */
package app.daycare.absent.reason;

import kotlin.jvm.internal.Intrinsics;

public final class AbsentResult {
    public final boolean dataChanged;
    public final boolean needClose;
    public final boolean needReload;
    public final String msg;

    public AbsentResult(boolean dataChanged, boolean needReload, boolean needClose, String msg) {
        // A null message throws here at construction, which lets hashCode call msg.hashCode()
        // without a null check.
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.dataChanged = dataChanged;
        this.needReload = needReload;
        this.needClose = needClose;
        this.msg = msg;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbsentResult)) {
            return false;
        }
        AbsentResult absentResult = (AbsentResult) other;
        if (this.dataChanged != absentResult.dataChanged) {
            return false;
        }
        if (this.needReload != absentResult.needReload) {
            return false;
        }
        if (this.needClose != absentResult.needClose) {
            return false;
        }
        return Intrinsics.areEqual(this.msg, absentResult.msg);
    }

    @Override
    public int hashCode() {
        // Each flag counts as 1 or 0 and is folded in with a multiplier of 31, so for true, false,
        // true the sum before the message is ((1*31+0)*31+1)*31 = 29822.
        int dataChangedHash = this.dataChanged ? 1 : 0;
        int result = dataChangedHash * 31;
        int needReloadHash = this.needReload ? 1 : 0;
        result = (result + needReloadHash) * 31;
        int needCloseHash = this.needClose ? 1 : 0;
        result = (result + needCloseHash) * 31;
        return this.msg.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AbsentResult(dataChanged=");
        sb.append(this.dataChanged);
        sb.append(", needReload=");
        sb.append(this.needReload);
        sb.append(", needClose=");
        sb.append(this.needClose);
        sb.append(", msg=");
        sb.append(this.msg);
        sb.append(')');
        return sb.toString();
    }
}
