/*
 * Carries a six-string postal address between Android components as a Parcelable. writeToParcel
 * emits the fields in constructor order, and the private creator reads them back by position in
 * that same order. The two must change together, or values land in the wrong fields.
 */
package anc.feature.daycare.repository.service.resp

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Address(
    var address1:String,
    var address2:String,
    var country:String,
    var city:String,
    var state:String,
    var zipCode:String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = AddressCreator()

        private class AddressCreator : Parcelable.Creator<Address> {
            // A null string in the parcel throws at the !! assertion.
            override fun createFromParcel(parcel: Parcel): Address = Address(
                parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Address?> = arrayOfNulls<Address>(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address1)
        out.writeString(address2)
        out.writeString(country)
        out.writeString(city)
        out.writeString(state)
        out.writeString(zipCode)
    }

    override fun describeContents() = 0
}
