/*
 * Holds a profile made of names, notes, a pass number, personal and family balances, pick-up
 * persons and three nested records, and writes it into a Parcel for RespProfileCreator to read
 * back. The write sequence is the id, seven strings, five floats, the pick-up list as a count plus
 * its elements, then the note-alert summary, the first contact and the address.
 */
package anc.feature.daycare.repository.service.resp

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RespProfile(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val birthDate: String,
    val avatarUrl: String,
    val staffNotes: String,
    val medicalAlert: String,
    val passNumber: String,
    val balanceDueTotal: Float,
    val accountCredit: Float,
    val balanceDueNow: Float,
    val familyBalanceDue: Float,
    val familyBalanceDueNow: Float,
    val pickUpPersons: List<PickUpPerson>,
    val noteAlertSummary: NoteAlertSummary,
    val firstContact: FirstContact,
    val address: Address
) : Parcelable {

	/**
	 * Nested objects write themselves inline into the same Parcel, so their data sits between this
	 * class's fields and must be read back at the same point.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(id)
		dest.writeString(firstName)
		dest.writeString(lastName)
		dest.writeString(birthDate)
		dest.writeString(avatarUrl)
		dest.writeString(staffNotes)
		dest.writeString(medicalAlert)
		dest.writeString(passNumber)
		dest.writeFloat(balanceDueTotal)
		dest.writeFloat(accountCredit)
		dest.writeFloat(balanceDueNow)
		dest.writeFloat(familyBalanceDue)
		dest.writeFloat(familyBalanceDueNow)
		// list is written as its size followed by each element
		dest.writeInt(pickUpPersons.size)
		for (person in pickUpPersons) {
			person.writeToParcel(dest, flags)
		}
		// These three come after the pick-up list, so the reader must consume every pick-up person
		// before decoding the summary.
		noteAlertSummary.writeToParcel(dest, flags)
		firstContact.writeToParcel(dest, flags)
		address.writeToParcel(dest, flags)
	}

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RespProfile> = RespProfileCreator()
	}
}
