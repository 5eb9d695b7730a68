/*
 * Holds a reason's id with its description and text strings, and @Keep keeps the class through
 * shrinking.
 */
package anc.feature.daycare.repository.service.resp

import androidx.annotation.Keep

@Keep
data class RespReason(
    val id: Long,
    val description: String,
    val text: String
)
