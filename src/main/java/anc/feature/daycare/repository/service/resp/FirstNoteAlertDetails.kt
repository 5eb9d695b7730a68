/*
 * Models one customer note record as Gson deserializes it, with each backing field bound to an
 * explicit JSON key so that renaming a Kotlin property keeps the wire format. The same class is
 * Parcelable for passing between Android components. Its ten values are parcelled in declaration
 * order: ints and strings directly, and the two booleans as 0/1 ints. The creator reads them back
 * by position with the same types.
 */
package anc.feature.daycare.repository.service.resp

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FirstNoteAlertDetails(
    @field:SerializedName("customerLogId")
    val customerLogId: Int,
    @field:SerializedName("markAsRead")
    val markAsRead: Boolean,
    @field:SerializedName("modifiedDate")
    val modifiedDate: String,
    @field:SerializedName("alert")
    val alert: Boolean,
    @field:SerializedName("startDate")
    val startDate: String,
    @field:SerializedName("endDate")
    val endDate: String,
    @field:SerializedName("description")
    val description: String,
    @field:SerializedName("note")
    val note: String,
    @field:SerializedName("noteTypeName")
    val noteTypeName: String,
    @field:SerializedName("totalCount")
    val totalCount: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirstNoteAlertDetails> = FirstNoteAlertDetailsCreator()

        /**
         * The read sequence must be int, int, string, int, five strings, then int, mirroring
         * writeToParcel. A type mismatch misreads every later value rather than failing clearly.
         */
        private class FirstNoteAlertDetailsCreator : Parcelable.Creator<FirstNoteAlertDetails> {
            // Booleans are stored as ints: non-zero means true
            override fun createFromParcel(parcel: Parcel): FirstNoteAlertDetails = FirstNoteAlertDetails(
                parcel.readInt(),parcel.readInt() != 0,parcel.readString()!!,parcel.readInt() != 0,parcel.readString()!!,
                parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readInt()
            )

            override fun newArray(size: Int): Array<FirstNoteAlertDetails?> = arrayOfNulls<FirstNoteAlertDetails>(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(customerLogId)
        out.writeInt(if (markAsRead) 1 else 0)
        out.writeString(modifiedDate)
        out.writeInt(if (alert) 1 else 0)
        out.writeString(startDate)
        out.writeString(endDate)
        out.writeString(description)
        out.writeString(note)
        out.writeString(noteTypeName)
        out.writeInt(totalCount)
    }

    override fun describeContents() = 0
}
