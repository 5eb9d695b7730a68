/*
 * Immutable value holding four boolean access flags, with @Keep protecting it from removal and
 * renaming by code shrinking.
 */
package anc.feature.user.api.data

import androidx.annotation.Keep

@Keep
data class Access(
    val accountCreation: Boolean,
    val activity: Boolean,
    val daycare: Boolean,
    val passValidation: Boolean
)
