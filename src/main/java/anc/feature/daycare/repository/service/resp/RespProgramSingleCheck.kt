/*
 * Pairs a registration id with a history id, and @Keep keeps the class from being removed or
 * renamed when the code is shrunk.
 */
package anc.feature.daycare.repository.service.resp

import androidx.annotation.Keep

@Keep
data class RespProgramSingleCheck(
    val registrationId: Long,
    val historyId: Long
)
