/*
 * Immutable set of four boolean access flags, kept intact under code shrinking.
 */
package anc.feature.user.api.data

import androidx.annotation.Keep

@Keep
data class UserAccess(
    val accountCreation: Boolean,
    val activity: Boolean,
    val daycare: Boolean,
    val passValidation: Boolean
)
