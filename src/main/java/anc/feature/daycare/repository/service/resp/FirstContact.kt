/*
 * Holds a contact's first name, last name and number as a mutable Parcelable. The three strings
 * are written in declaration order and read back by position in the private creator, so both sides
 * and the constructor order must stay aligned.
 */
package anc.feature.daycare.repository.service.resp

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FirstContact(
    var firstName:String,
    var lastName:String,
    var number:String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirstContact> = FirstContactCreator()

        private class FirstContactCreator : Parcelable.Creator<FirstContact> {
            // A null string in the parcel throws at the !! assertion.
            override fun createFromParcel(parcel: Parcel): FirstContact = FirstContact(
                parcel.readString()!!,parcel.readString()!!,parcel.readString()!!
            )

            override fun newArray(size: Int): Array<FirstContact?> = arrayOfNulls<FirstContact>(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(number)
    }

    override fun describeContents() = 0
}
