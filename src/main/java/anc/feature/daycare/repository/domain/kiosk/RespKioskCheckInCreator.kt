/*
 * Builds RespKioskCheckIn objects from a Parcel by delegating to its Parcel constructor, and makes
 * arrays of nulls.
 */
package anc.feature.daycare.repository.domain.kiosk

import android.os.Parcel
import android.os.Parcelable

class RespKioskCheckInCreator : Parcelable.Creator<RespKioskCheckIn> {
    override fun createFromParcel(source: Parcel): RespKioskCheckIn = RespKioskCheckIn(source)
    override fun newArray(size: Int): Array<RespKioskCheckIn?> = arrayOfNulls(size)
}
