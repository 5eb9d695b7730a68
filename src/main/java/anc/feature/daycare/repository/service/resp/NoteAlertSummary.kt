/*
 * Carries note and alert counts, plus optional details of the first entry, as a Parcelable. Both
 * the write and read sides use the same sequence: a presence flag, the details when the flag is 1,
 * then noteCount and alertCount.
 */
package anc.feature.daycare.repository.service.resp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NoteAlertSummary (
    val firstNoteAlertDetails: FirstNoteAlertDetails?,
    val noteCount: Int,
    val alertCount: Int
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (firstNoteAlertDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The details are written in place right after the flag, and
            // FirstNoteAlertDetails.CREATOR reads them from that same position. Because of this,
            // the counts must come after them.
            firstNoteAlertDetails.writeToParcel(parcel, flags)
        }

        // The counts go last. If the flag and the details disagreed, the reader would interpret
        // detail bytes as the counts.
        parcel.writeInt(noteCount)
        parcel.writeInt(alertCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoteAlertSummary> {
        override fun createFromParcel(parcel: Parcel): NoteAlertSummary {
            return NoteAlertSummary(
                // a leading int flags whether the details follow
                if (parcel.readInt() == 0) null else FirstNoteAlertDetails.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NoteAlertSummary?> {
            return arrayOfNulls(size)
        }
    }
}
