/*
 * Rebuilds a ProgramRegistration from a Parcel by reading values in exactly the sequence
 * ProgramRegistration.writeToParcel wrote them. Every non-null String field is asserted with !!,
 * so a null string in the parcel throws NullPointerException. Only _customerName is read as
 * nullable.
 */
package anc.feature.daycare.api.data

import android.os.Parcel
import android.os.Parcelable

class ProgramRegistrationCreator : Parcelable.Creator<ProgramRegistration> {
    /**
     * with(parcel) makes each readLong, readString and readInt below consume the next value from
     * this parcel.
     */
    override fun createFromParcel(parcel: Parcel): ProgramRegistration = with(parcel) {
        // Kotlin evaluates named arguments in the order they appear at the call site, not in
        // parameter order. Reordering these arguments therefore changes which parcel value each
        // field receives.
        ProgramRegistration(
            programId = readLong(), programName = readString()!!,
            sessionId = readLong(), sessionName = readString()!!,
            status = readString()!!, parentNotes = readString()!!,
            beginTime = readString()!!, endTime = readString()!!,
            checkinTime = readString()!!, checkoutTime = readString()!!,
            facilityName = readString()!!, date = readString()!!,
            checkinSystemuserId = readLong(), checkoutSystemuserId = readLong(),
            checkoutDatetime = readString()!!, registrationId = readLong(),
            checkoutSystemuserFirstName = readString()!!,
            checkoutSystemuserLastName = readString()!!,
            checkinSystemuserFirstName = readString()!!,
            checkinSystemuserLastName = readString()!!,
            pickupCustomerId = readLong(),
            pickupCustomerFirstName = readString()!!,
            pickupCustomerLastName = readString()!!,
            dropOffCustomerId = readLong(),
            dropOffCustomerFirstName = readString()!!,
            dropOffCustomerLastName = readString()!!, absentSystemuserId = readLong(),
            absentDatetime = readString()!!,
            absentSystemuserFirstName = readString()!!,
            absentSystemuserLastName = readString()!!, transactionId = readLong(),
            histories = if (readInt() == 0) null else (List(readInt()) {
                // This lambda runs once per index, in order, for the count read just before it,
                // and each call consumes one history record. When the flag is 0, no count is read
                // and histories is null.
                ProgramRegistrationHistory.CREATOR.createFromParcel(this)
            }),
            statusV1 = readString()!!,
            checkinSystemuserName = readString()!!,
            checkoutSystemuserName = readString()!!,
            pickupCustomerName = readString()!!,
            pickupCustomerAvatarUrl = readString()!!,
            checkinDatetime = readString()!!,
            checkinSignatureUrl = readString()!!, statusCode = readInt(),
            checkoutSignatureUrl = readString()!!,
            _customerName = readString(),
            processStatusId = readInt(),
            selected = readInt() != 0
        )
    }

    /**
     * Returns an array of the requested size filled with nulls, for the framework to use when
     * reading arrays of this type.
     */
    override fun newArray(size: Int): Array<out ProgramRegistration?> = arrayOfNulls(size)
}
