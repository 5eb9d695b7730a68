/*
 * Holds one row of the check-in history. Every field except pending is fixed at construction;
 * pending can change afterwards and, together with undoable, decides whether the row offers undo.
 */
package app.daycare.checkin.history;

public final class HistoryItem {
    public final String title;
    public final String subtitle;
    public final String staff;
    public final String referenceName;
    public final Long referenceAvatarId;
    public final String signatureUrl;
    public final HistoryType type;
    public final Long startTime;
    public final Long eventId;
    public final boolean undoable;
    public boolean pending;

    /**
     * Bit 1 is never tested, so title must always be passed; for example i = 66 (2 + 64) resets
     * subtitle to null and type to ABSENCE, and keeps every other argument as given.
     */
    public HistoryItem(String str, String str2, String str3, String str4, Long l, String str5, HistoryType historyType, Long l2, Long l3, boolean z2, boolean z3, int i) {
        // each set bit of i makes the matching argument take its default value
        str2 = (i & 2) != 0 ? null : str2;
        str3 = (i & 4) != 0 ? null : str3;
        str4 = (i & 8) != 0 ? null : str4;
        l = (i & 16) != 0 ? null : l;
        str5 = (i & 32) != 0 ? null : str5;
        historyType = (i & 64) != 0 ? HistoryType.ABSENCE : historyType;
        l2 = (i & 128) != 0 ? null : l2;
        l3 = (i & 256) != 0 ? null : l3;
        z2 = (i & 512) != 0 ? false : z2;
        z3 = (i & 1024) != 0 ? false : z3;
        // The checks run after the defaults are applied, so a null type passes when bit 64 is set,
        // because it has already been replaced by ABSENCE.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyType, "type");
        this.title = str;
        this.subtitle = str2;
        this.staff = str3;
        this.referenceName = str4;
        this.referenceAvatarId = l;
        this.signatureUrl = str5;
        this.type = historyType;
        this.startTime = l2;
        this.eventId = l3;
        this.undoable = z2;
        this.pending = z3;
    }
}
