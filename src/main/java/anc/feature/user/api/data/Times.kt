/*
 * Immutable pair of date and time format strings, nested inside OrgSettings.
 */
package anc.feature.user.api.data

import androidx.annotation.Keep

@Keep
data class Times(
    val dateFormat: String,
    val timeFormat: String,

)
