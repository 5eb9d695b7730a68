/*
 * Rebuilds a RespCustomerStatus from a Parcel by reading the three longs and two floats in the
 * order writeToParcel wrote them. It then reads the waiver count and decodes that many waivers,
 * each with RespTransactionWaiver.CREATOR.
 */
package anc.feature.daycare.repository.service.resp

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class RespCustomerStatusCreator : Parcelable.Creator<RespCustomerStatus> {
	override fun createFromParcel(parcel: Parcel): RespCustomerStatus {
		val customerId = parcel.readLong()
		val noteCount = parcel.readLong()
		val alertCount = parcel.readLong()
		val balanceDue = parcel.readFloat()
		val balanceDueNow = parcel.readFloat()
		val size = parcel.readInt()
        val transactionWaivers = ArrayList<RespTransactionWaiver>(size)
		var i = 0
		// Reads exactly size waivers; a count of 0 skips the loop and leaves the list empty.
		while (i != size) {
			transactionWaivers.add(RespTransactionWaiver.CREATOR.createFromParcel(parcel))
			i++
		}
		return RespCustomerStatus(
            customerId, noteCount, alertCount, balanceDue, balanceDueNow, transactionWaivers
        )
	}

	override fun newArray(size: Int): Array<RespCustomerStatus?> {
		return arrayOfNulls(size)
	}
}
