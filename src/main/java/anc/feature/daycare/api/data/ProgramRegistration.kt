/*
 * Holds one program registration record that Gson fills from JSON and that can travel between
 * Android components as a Parcelable. writeToParcel writes every constructor value in a fixed
 * sequence, and ProgramRegistrationCreator reads them back in that same sequence, so the two must
 * be changed together. The histories list is written as a presence flag, then a count, then each
 * entry serialized inline. customerName and processStatusType are computed views over raw fields,
 * turning a missing name into an empty string and an out-of-range status id into UNKNOWN.
 */
package anc.feature.daycare.api.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import anc.feature.daycare.repository.service.resp.ProgramProcessStatus

import com.google.gson.annotations.SerializedName

@Keep
data class ProgramRegistration(
    val programId: Long,
    val programName: String,
    val sessionId: Long,
    val sessionName: String,
    val status: String,
    val parentNotes: String,
    val beginTime: String,
    val endTime: String,
    val checkinTime: String,
    val checkoutTime: String,
    val facilityName: String,
    val date: String,
    val checkinSystemuserId: Long,
    val checkoutSystemuserId: Long,
    val checkoutDatetime: String,
    val registrationId: Long,
    val checkoutSystemuserFirstName: String,
    val checkoutSystemuserLastName: String,
    val checkinSystemuserFirstName: String,
    val checkinSystemuserLastName: String,
    val pickupCustomerId: Long,
    val pickupCustomerFirstName: String,
    val pickupCustomerLastName: String,
    val dropOffCustomerId: Long,
    val dropOffCustomerFirstName: String,
    val dropOffCustomerLastName: String,
    val absentSystemuserId: Long,
    val absentDatetime: String,
    val absentSystemuserFirstName: String,
    val absentSystemuserLastName: String,
    val transactionId: Long,
    val histories: List<ProgramRegistrationHistory>?,
    val statusV1: String,
    val checkinSystemuserName: String,
    val checkoutSystemuserName: String,
    val pickupCustomerName: String,
    val pickupCustomerAvatarUrl: String,
    val checkinDatetime: String,
    val checkinSignatureUrl: String,
    val statusCode: Int,
    val checkoutSignatureUrl: String,
    @SerializedName("customer_name") private val _customerName: String?,
    val processStatusId: Int = 0,
    @SerializedName("default") val selected: Boolean = false
) : Parcelable {
    // Returns an empty string when customer_name was absent or null in the JSON, so callers never
    // see null.
    val customerName: String
        get() = _customerName ?: ""

    // Maps processStatusId to the enum constant at that ordinal. Any id equal to or greater than
    // the number of constants becomes UNKNOWN; for example, with four constants, id 2 gives the
    // third constant and id 4 gives UNKNOWN.
    val processStatusType: ProgramProcessStatus
        get() = when {
            processStatusId >= ProgramProcessStatus.values().size -> ProgramProcessStatus.UNKNOWN
            else -> ProgramProcessStatus.values()[processStatusId]
        }

    // Zero means the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The sequence of writes below is the wire format. Moving, adding or dropping a write without
    // the same change in ProgramRegistrationCreator shifts every later read.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(programId)
        out.writeString(programName)
        out.writeLong(sessionId)
        out.writeString(sessionName)
        out.writeString(status)
        out.writeString(parentNotes)
        out.writeString(beginTime)
        out.writeString(endTime)
        out.writeString(checkinTime)
        out.writeString(checkoutTime)
        out.writeString(facilityName)
        out.writeString(date)
        out.writeLong(checkinSystemuserId)
        out.writeLong(checkoutSystemuserId)
        out.writeString(checkoutDatetime)
        out.writeLong(registrationId)
        out.writeString(checkoutSystemuserFirstName)
        out.writeString(checkoutSystemuserLastName)
        out.writeString(checkinSystemuserFirstName)
        out.writeString(checkinSystemuserLastName)
        out.writeLong(pickupCustomerId)
        out.writeString(pickupCustomerFirstName)
        out.writeString(pickupCustomerLastName)
        out.writeLong(dropOffCustomerId)
        out.writeString(dropOffCustomerFirstName)
        out.writeString(dropOffCustomerLastName)
        out.writeLong(absentSystemuserId)
        out.writeString(absentDatetime)
        out.writeString(absentSystemuserFirstName)
        out.writeString(absentSystemuserLastName)
        out.writeLong(transactionId)
        // Flag 0 means null, and flag 1 is followed by the size. An empty list therefore writes 1
        // then 0 and reads back as an empty list, not null.
        if (histories == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(histories.size)
            // Each history writes itself into the same parcel, so the creator must read them back
            // one by one at this exact position.
            histories.forEach { history ->
                history.writeToParcel(out, flags)
            }
        }
        out.writeString(statusV1)
        out.writeString(checkinSystemuserName)
        out.writeString(checkoutSystemuserName)
        out.writeString(pickupCustomerName)
        out.writeString(pickupCustomerAvatarUrl)
        out.writeString(checkinDatetime)
        out.writeString(checkinSignatureUrl)
        out.writeInt(statusCode)
        out.writeString(checkoutSignatureUrl)
        // The raw nullable backing field is written rather than customerName, so a null name
        // survives the round trip as null.
        out.writeString(_customerName)
        out.writeInt(processStatusId)
        // The Boolean is stored as 1 or 0, and the creator treats any non-zero value as true.
        out.writeInt(if (selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgramRegistration> =
            ProgramRegistrationCreator()
    }
}
