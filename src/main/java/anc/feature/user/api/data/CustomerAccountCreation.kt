/*
 * Immutable pair of a GeneralSetting and an OnlineSetting, with @Keep protecting it from removal
 * and renaming by code shrinking.
 */
package anc.feature.user.api.data

import androidx.annotation.Keep

@Keep
data class CustomerAccountCreation(
    val generalSetting: GeneralSetting,
    val onlineSetting: OnlineSetting
)
