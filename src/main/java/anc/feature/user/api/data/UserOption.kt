/*
 * Immutable set of nine boolean option flags; two instances are equal only when every flag
 * matches.
 */
package anc.feature.user.api.data

import androidx.annotation.Keep

@Keep
data class UserOption(
    val activityAttendance: Boolean,
    val customers: Boolean,
    val daycareMultiSite: Boolean,
    val daycareSessions: Boolean,
    val outstandingBalanceScan: Boolean,
    val overrideFees: Boolean,
    val overrideGlobalSurcharge: Boolean,
    val registrationEnroll: Boolean,
    val overrideRequiredCheckListItems: Boolean
)
