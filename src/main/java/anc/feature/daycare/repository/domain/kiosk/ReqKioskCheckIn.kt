/*
 * Holds the list of regIds sent with a kiosk check-in request.
 */
package anc.feature.daycare.repository.domain.kiosk

import androidx.annotation.Keep

@Keep
data class ReqKioskCheckIn(
    val regIds: List<Long>,
)
