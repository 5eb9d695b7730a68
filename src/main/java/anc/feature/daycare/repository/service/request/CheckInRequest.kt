/*
 * Check-in payload: userId is sent as checkin_user_id, and the other two fields default to null.
 */
package anc.feature.daycare.repository.service.request

import androidx.annotation.Keep

@Keep
data class CheckInRequest(
    @com.google.gson.annotations.SerializedName("checkin_user_id")
    val userId: Long,
    val dropOffPersonId: Long? = null,
    val parentNotes: String? = null
)
