/*
 * Holds a transaction id and an overdue flag as a Parcelable, so the pair can be passed between
 * Android components; writeToParcel writes the long and then the flag, and CREATOR reads them back
 * in that same order.
 */
package anc.feature.daycare.repository.service.resp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RespTransactionWaiver(val transactionId: Long = 0L,
                                 val isOverDue: Boolean = false) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(transactionId)
        // The flag is stored as 1 or 0, and createFromParcel reads any nonzero int back as true.
        out.writeInt(if (isOverDue) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RespTransactionWaiver> = object :
                Parcelable.Creator<RespTransactionWaiver> {
            override fun createFromParcel(parcel: Parcel): RespTransactionWaiver {
                return RespTransactionWaiver(parcel.readLong(),parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<RespTransactionWaiver?> =
                    arrayOfNulls(size)
        }
    }
}
