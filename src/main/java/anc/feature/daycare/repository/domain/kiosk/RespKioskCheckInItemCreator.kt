/*
 * Builds RespKioskCheckInItem objects from a Parcel through that class's Parcel constructor, and
 * serves as its CREATOR within this module.
 */
package anc.feature.daycare.repository.domain.kiosk

import android.os.Parcel
import android.os.Parcelable

internal class RespKioskCheckInItemCreator : Parcelable.Creator<RespKioskCheckInItem> {
    override fun createFromParcel(source: Parcel): RespKioskCheckInItem = RespKioskCheckInItem(source)
    override fun newArray(size: Int): Array<RespKioskCheckInItem?> = arrayOfNulls(size)
}
