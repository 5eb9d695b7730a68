/*
 * Describes one successful check-in and copies itself to and from a Parcel field by field. The
 * Parcel constructor reads regId, then the strings in the order writeToParcel writes them. It
 * asserts non-null for programName, endTime and beginTime, while facilityName and the customer
 * name may come back null.
 */
package anc.feature.daycare.repository.domain.kiosk

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RespKioskCheckInItem(
    val regId: Long,
    val programName: String,
    val facilityName: String?,
    val endTime: String,
    val beginTime: String,
    @SerializedName("customer_name")
    private val _customerName: String?,
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readString()
    )

    /**
     * Gson fills _customerName from customer_name, and this getter turns a missing or null value
     * into an empty string.
     */
    val customerName: String
        get() = _customerName.orEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(regId)
        writeString(programName)
        writeString(facilityName)
        writeString(endTime)
        writeString(beginTime)
        writeString(_customerName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RespKioskCheckInItem> = RespKioskCheckInItemCreator()
    }
}
