/*
 * Holds one check-in or check-out record of a daycare program registration, naming the staff user
 * and the customers who dropped off or picked up, and lets Android pass it between components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order,
 * or later fields are read from the wrong positions. The derived properties choose the customer
 * for the record's direction and build a signature path when both ids are set.
 */
package anc.feature.daycare.api.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProgramRegistrationHistory(
    val historyId: Long,
    val registrationId: Long,
    val checkDateTime: String,
    val parentNotes: String,
    val isCheckIn: Boolean,
    val sourceType: Int,

    val systemUserId: Long,
    val systemUserFirstName: String,
    val systemUserLastName: String,

    val pickupCustomerId: Long?,
    val pickupCustomerFirstName: String,
    val pickupCustomerLastName: String,

    val dropOffCustomerId: Long?,
    val dropOffCustomerFirstName: String,
    val dropOffCustomerLastName: String,

    val isStaffPickup: Boolean
) : Parcelable {
  /**
   * Both ids must be nonzero, so a record with historyId 0 gets a null signaturePath.
   */
  private val hasSignature: Boolean
    get() = historyId != 0L && registrationId != 0L

  /**
   * A check-in returns the drop-off customer and a check-out returns the pickup customer; either
   * can be null.
   */
  val customerId: Long?
    get() = when {
      isCheckIn -> dropOffCustomerId
      else -> pickupCustomerId
    }

  val signaturePath: String?
    get() = when {
      // For example, registrationId 12 and historyId 5 give
      // "/daycare/registrations/12/histories/5/signature".
      hasSignature -> StringBuilder().append("/daycare/registrations/")
          .append(registrationId).append("/histories/").append(historyId).append("/signature")
          .toString()
      else -> null
    }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeLong(historyId)
    out.writeLong(registrationId)
    out.writeString(checkDateTime)
    out.writeString(parentNotes)
    // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
    out.writeInt(if (isCheckIn) 1 else 0)
    out.writeInt(sourceType)
    out.writeLong(systemUserId)
    out.writeString(systemUserFirstName)
    out.writeString(systemUserLastName)
    // A flag of 0 marks a null id; a 1 is followed by the long, and the reader checks the flag
    // before reading it.
    when (pickupCustomerId) {
      null -> out.writeInt(0)
      else -> {
        out.writeInt(1)
        out.writeLong(pickupCustomerId)
      }
    }
    out.writeString(pickupCustomerFirstName)
    out.writeString(pickupCustomerLastName)
    when (dropOffCustomerId) {
      null -> out.writeInt(0)
      else -> {
        out.writeInt(1)
        out.writeLong(dropOffCustomerId)
      }
    }
    out.writeString(dropOffCustomerFirstName)
    out.writeString(dropOffCustomerLastName)
    out.writeInt(if (isStaffPickup) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<ProgramRegistrationHistory> {
    /**
     * Each readString result is forced non-null, so a parcel holding a null string throws here.
     */
    override fun createFromParcel(parcel: Parcel): ProgramRegistrationHistory =
        ProgramRegistrationHistory(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            when {
              parcel.readInt() == 0 -> null
              else -> parcel.readLong()
            },
            parcel.readString()!!,
            parcel.readString()!!,
            when {
              parcel.readInt() == 0 -> null
              else -> parcel.readLong()
            },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0)

    override fun newArray(size: Int): Array<ProgramRegistrationHistory?> = arrayOfNulls(size)
  }
}
