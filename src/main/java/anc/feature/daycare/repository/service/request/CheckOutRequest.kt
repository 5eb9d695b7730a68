/*
 * Check-out payload: userId is sent as checkout_user_id, and the other two fields default to null.
 */
package anc.feature.daycare.repository.service.request

import androidx.annotation.Keep

@Keep
data class CheckOutRequest(
    @com.google.gson.annotations.SerializedName("checkout_user_id")
    val userId: Long,
    val pickupPersonId: Long? = null,
    val parentNotes: String? = null
)
