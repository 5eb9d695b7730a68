/*
 * Reverses RespProfile.writeToParcel by reading the id, seven strings, five floats, the counted
 * pick-up list and the three nested objects in the same order, then passing them to the
 * constructor by position. A mismatch in order or count shifts every later read.
 */
package anc.feature.daycare.repository.service.resp

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class RespProfileCreator : Parcelable.Creator<RespProfile> {
	override fun createFromParcel(parcel: Parcel): RespProfile {

		val id = parcel.readLong()
		// readString returns null for a string written as null, and the !! then throws
		// NullPointerException, because every string field here is non-null.
		val firstName = parcel.readString()!!
		val lastName = parcel.readString()!!
		val birthDate = parcel.readString()!!
		val avatarUrl = parcel.readString()!!
		val staffNotes = parcel.readString()!!
		val medicalAlert = parcel.readString()!!
		val passNumber = parcel.readString()!!
		val balanceDueTotal = parcel.readFloat()
		val accountCredit = parcel.readFloat()
		val balanceDueNow = parcel.readFloat()
		val familyBalanceDue = parcel.readFloat()
		val familyBalanceDueNow = parcel.readFloat()
		val size = parcel.readInt()
		val pickUpPersons = ArrayList<PickUpPerson>(size)
		var i = 0
		// Runs size times, so a count of 2 reads two PickUpPerson records before the summary
		// starts.
		while (i != size) {
			pickUpPersons.add(PickUpPerson.CREATOR.createFromParcel(parcel))
			i++
		}
		val noteAlertSummary = NoteAlertSummary.CREATOR.createFromParcel(parcel)
		val firstContact = FirstContact.CREATOR.createFromParcel(parcel)
		val address = Address.CREATOR.createFromParcel(parcel)
		return RespProfile(
			id,
			firstName,
			lastName,
			birthDate,
			avatarUrl,
			staffNotes,
			medicalAlert,
			passNumber,
			balanceDueTotal,
			accountCredit,
			balanceDueNow,
			familyBalanceDue,
			familyBalanceDueNow,
			pickUpPersons,
			noteAlertSummary,
			firstContact,
			address
		)
	}

	override fun newArray(size: Int): Array<RespProfile?> {
		return arrayOfNulls(size)
	}
}
