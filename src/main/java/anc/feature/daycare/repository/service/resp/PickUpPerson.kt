/*
 * A Parcelable pickup adult. writeToParcel and the private creator must handle id, firstName and
 * lastName in the same order, or reads land in the wrong fields.
 */
package anc.feature.daycare.repository.service.resp

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/** An adult on a kid's profile who may drop the kid off or pick the kid up (RespProfile.pickUpPersons). */
@Keep
data class PickUpPerson(
    val id: Long = 0,
    val firstName: String = "",
    val lastName: String = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickUpPerson> = PickUpPersonCreator()

        private class PickUpPersonCreator : Parcelable.Creator<PickUpPerson> {
            // Reads in the order writeToParcel writes: id, firstName, lastName.
            override fun createFromParcel(parcel: Parcel): PickUpPerson = PickUpPerson(
                parcel.readLong(),parcel.readString()!!,parcel.readString()!!
            )

            override fun newArray(size: Int): Array<PickUpPerson?> = arrayOfNulls<PickUpPerson>(size)
        }
    }

    /**
     * The properties are non-null, so writeString never writes null here and the reader's !! holds
     * for parcels made by this class.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(firstName)
        out.writeString(lastName)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0
}
