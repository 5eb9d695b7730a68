/*
 * Holds one kid's check-in record and lets it pass between Android components as a Parcelable.
 * writeToParcel writes every field in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so the two must be changed together. The optional status summary is preceded
 * by a 0/1 presence flag. statusType turns the raw statusV1 string into a CheckInState.
 */
package anc.feature.daycare.repository.service.resp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.daycare.api.state.CheckInState

@Keep
data class KidVO(
    val id: Long = 0,
    val registrationId: Long = 0,
    val transactionId: Long = 0,
    val firstName: String = "",
    val lastName: String = "",
    val birthDate: String = "",
    val avatarUrl: String = "",
    val passNumber: String = "",
    val statusV1: String = "",
    val status: String = "",
    val checkinTime: String = "",
    val checkoutTime: String = "",
    val absentTime: String = "",

    val hasNotes: Boolean = false,
    val hasMedicalAlert: Boolean = false,

    var avatarFileNotFoundException: Boolean = false,
    var statusSummary: RespCustomerStatus? = null,

    ) : Parcelable {
    fun statusType(): CheckInState {
        // Compares statusV1 with the enum constant names exactly, including case. An empty or
        // unmatched value falls back to CheckInState.Na.
        return enumValues<CheckInState>().find { it.name == statusV1 } ?: CheckInState.Na
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(registrationId)
        parcel.writeLong(transactionId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(birthDate)
        parcel.writeString(avatarUrl)
        parcel.writeString(passNumber)
        parcel.writeString(statusV1)
        parcel.writeString(status)
        parcel.writeString(checkinTime)
        parcel.writeString(checkoutTime)
        parcel.writeString(absentTime)
        // Booleans are written as the ints 1 or 0. The reader treats any nonzero int as true.
        parcel.writeInt(if (hasNotes) 1 else 0)
        parcel.writeInt(if (hasMedicalAlert) 1 else 0)
        parcel.writeInt(if (avatarFileNotFoundException) 1 else 0)

        // A flag of 0 means no summary bytes follow. A flag of 1 means RespCustomerStatus writes
        // its own fields next, right where createFromParcel expects them after reading the flag.
        if (statusSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            statusSummary?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KidVO> {
        override fun createFromParcel(parcel: Parcel): KidVO {
            // The arguments are positional, so the read order must match both the write order and
            // the constructor's parameter order. Swapping two String reads would silently swap
            // their values.
            return KidVO(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                // a leading int flags whether a status summary follows
                if (parcel.readInt() == 0) null else RespCustomerStatus.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Parcel calls this when it unmarshals an array of KidVO. The slots start as null and are
         * filled afterwards.
         */
        override fun newArray(size: Int): Array<KidVO?> {
            return arrayOfNulls(size)
        }
    }
}
