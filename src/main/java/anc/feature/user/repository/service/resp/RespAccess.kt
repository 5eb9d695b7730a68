/*
 * Holds four independent non-null boolean flags, one per access area.
 */
package anc.feature.user.repository.service.resp

import androidx.annotation.Keep

@Keep
data class RespAccess(
    val accountCreation : Boolean,
    val activity        : Boolean,
    val daycare         : Boolean,
    val passValidation  : Boolean
)
