/*
 * Body that holds only the reason string for a single absent request.
 */
package anc.feature.daycare.repository.service.request

import androidx.annotation.Keep

@Keep
data class SingleAbsentRequest(
    val reason: String
)
