/*
 * Bundles three attendance counters into a Parcelable whose defaults are zero, so a no-argument
 * instance reports no activity. The counters travel as three ints, written and read by position in
 * declaration order.
 */
package anc.feature.daycare.repository.service.resp

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AttendanceVO(
    val checkinCount : Int = 0,
    val checkoutCount : Int = 0,
    val registrationCount : Int = 0,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttendanceVO> = AttendanceVOCreator()

        private class AttendanceVOCreator : Parcelable.Creator<AttendanceVO> {
            // Reads check-in, check-out and registration counts in the order writeToParcel wrote
            // them; a reorder on either side swaps counts without any error.
            override fun createFromParcel(parcel: Parcel): AttendanceVO = AttendanceVO(
                parcel.readInt(),parcel.readInt(),parcel.readInt()
            )

            override fun newArray(size: Int): Array<AttendanceVO?> = arrayOfNulls<AttendanceVO>(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(checkinCount)
        out.writeInt(checkoutCount)
        out.writeInt(registrationCount)
    }

    override fun describeContents() = 0
}
