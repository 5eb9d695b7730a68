/*
 * Holds a customer's note and alert counts, two balance figures and a list of transaction waivers,
 * and flattens them into a Parcel in a fixed order that RespCustomerStatusCreator reads back field
 * by field. Every parameter has a default, so a no-argument instance holds zeros and an empty
 * waiver list.
 */
package anc.feature.daycare.repository.service.resp

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RespCustomerStatus(
    val customerId: Long = 0,
    val noteCount: Long = 0,
    val alertCount: Long = 0,
    val balanceDue: Float = 0f,
    val balanceDueNow: Float = 0f,
    val transactionWaivers: List<RespTransactionWaiver> = emptyList()
) : Parcelable {

	/**
	 * The write order here is the read order in RespCustomerStatusCreator, so adding or reordering
	 * a field means changing both.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(customerId)
		dest.writeLong(noteCount)
		dest.writeLong(alertCount)
		dest.writeFloat(balanceDue)
		dest.writeFloat(balanceDueNow)
		// list is written as its size followed by each element
		dest.writeInt(transactionWaivers.size)
		for (waiver in transactionWaivers) {
			waiver.writeToParcel(dest, flags)
		}
	}

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RespCustomerStatus> = RespCustomerStatusCreator()
	}


}
