/*
 * Holds a location's numeric id, code and name, kept intact under shrinking.
 */
package anc.feature.user.repository.service.resp

import androidx.annotation.Keep

@Keep
data class RespParentLocation(
    val id: Int,
    val code: String,
    val name: String
)
