/*
 * A Parcelable program session whose nested attendance and time range are flattened into the same
 * parcel ahead of its scalar fields. processStatusType turns processStatusId into a
 * ProgramProcessStatus by position: id 0 is the first entry, and a negative id also gives UNKNOWN.
 */
package anc.feature.daycare.repository.service.resp

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/** One program session of a day (ProgramApi): the program list rows, the kiosk list and the detail screen. */
@Keep
data class ProgramVO(
    val attendance: AttendanceVO = AttendanceVO(),
    val datetimeRange: DatetimeRangeVO = DatetimeRangeVO(),
    val description: String = "",
    val facilityName: String = "",
    val id: Long = 0,
    val name: String = "",
    val processStatus: String = "",
    val processStatusId: Int = 0,
    val sessionDateId: Long = 0,
    val superVisorFirstName: String = "",
    val superVisorLastName: String = "",
    val type: String = "",
) : Parcelable {

    /**
     * processStatusId is the ordinal of ProgramProcessStatus; an id outside the entries gives
     * UNKNOWN.
     */
    val processStatusType: ProgramProcessStatus
        get() = ProgramProcessStatus.values().getOrElse(processStatusId) { ProgramProcessStatus.UNKNOWN }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgramVO> = ProgramVOCreator()

        /**
         * Each nested CREATOR must read exactly what its writeToParcel wrote, since the next field
         * starts where it stops.
         */
        private class ProgramVOCreator : Parcelable.Creator<ProgramVO> {
            // Reads in the order writeToParcel writes; the two nested objects read their own fields.
            override fun createFromParcel(parcel: Parcel): ProgramVO = ProgramVO(
                AttendanceVO.CREATOR.createFromParcel(parcel),DatetimeRangeVO.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,parcel.readString()!!,parcel.readLong(),parcel.readString()!!,
                parcel.readString()!!,parcel.readInt(),parcel.readLong(),parcel.readString()!!,
                parcel.readString()!!,parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ProgramVO?> = arrayOfNulls<ProgramVO>(size)
        }
    }

    /**
     * The order is fixed: attendance, datetimeRange, then the scalars in constructor order. A new
     * field needs the same slot in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        attendance.writeToParcel(out, flags)
        datetimeRange.writeToParcel(out, flags)
        out.writeString(description)
        out.writeString(facilityName)
        out.writeLong(id)
        out.writeString(name)
        out.writeString(processStatus)
        // Both the status text and its id travel, so processStatusType also works on the receiving
        // side.
        out.writeInt(processStatusId)
        out.writeLong(sessionDateId)
        out.writeString(superVisorFirstName)
        out.writeString(superVisorLastName)
        out.writeString(type)
    }

    override fun describeContents() = 0
}
