/*
 * Carries the successful kiosk check-ins and a failure flag, and derives an overall
 * BulkOperationStatus and a display name from them. As a Parcelable, writeToParcel stores the item
 * count, each item, then the flag as 0 or 1, and the Parcel constructor, reached via
 * RespKioskCheckInCreator, must read them back in that same order.
 */
package anc.feature.daycare.repository.domain.kiosk

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.daycare.batch.BulkOperationStatus

@Keep
data class RespKioskCheckIn(val successCheckins: List<RespKioskCheckInItem>, val hasFailed: Boolean) : Parcelable {

    // The list is stored as its size followed by each item, without per-item null markers.
    constructor(source: Parcel) : this(
        List(source.readInt()) { RespKioskCheckInItem.CREATOR.createFromParcel(source) },
        source.readInt() != 0
    )

    val checkInResultType: BulkOperationStatus
        get() =
            when {
                // An empty list gives ALL_FAIL even when hasFailed is false, and a nonempty list
                // with hasFailed true gives PARTIAL_SUCCESS.
                successCheckins.isEmpty() -> BulkOperationStatus.ALL_FAIL
                hasFailed -> BulkOperationStatus.PARTIAL_SUCCESS
                else -> BulkOperationStatus.ALL_SUCCESS
            }

    val customerName: String
        get() = successCheckins.firstOrNull()?.customerName.orEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(successCheckins.size)
        successCheckins.forEach { it.writeToParcel(this, flags) }
        writeInt((if (hasFailed) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RespKioskCheckIn> = RespKioskCheckInCreator()
    }
}
