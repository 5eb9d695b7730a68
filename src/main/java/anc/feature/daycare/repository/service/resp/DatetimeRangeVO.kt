/*
 * Describes one dated time window as three strings that default to empty and are parcelled by
 * position in declaration order. Date and end time can be joined on demand into a single end
 * timestamp string.
 */
package anc.feature.daycare.repository.service.resp

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DatetimeRangeVO(
    val beginTime : String = "",
    val date : String = "",
    val endTime : String = "",
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DatetimeRangeVO> = DatetimeRangeVOCreator()

        private class DatetimeRangeVOCreator : Parcelable.Creator<DatetimeRangeVO> {
            // The read order beginTime, date, endTime must match writeToParcel, and a null string
            // throws at !!.
            override fun createFromParcel(parcel: Parcel): DatetimeRangeVO = DatetimeRangeVO(
                parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<DatetimeRangeVO?> = arrayOfNulls<DatetimeRangeVO>(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(beginTime)
        out.writeString(date)
        out.writeString(endTime)
    }

    override fun describeContents() = 0
    /**
     * Recomputed on each access by joining date and endTime with one space, date first: date D and
     * endTime T give "D T". It is not parcelled, and with the empty defaults it yields just the
     * space.
     */
    val fullEndDateTimeStr : String get() = "$date $endTime"
}
