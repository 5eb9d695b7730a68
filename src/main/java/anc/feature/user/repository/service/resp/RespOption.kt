/*
 * Holds a set of boolean option flags, and @Keep stops code shrinking from removing or renaming
 * the class and its members.
 */
package anc.feature.user.repository.service.resp

import androidx.annotation.Keep

@Keep
data class RespOption(
    val activityAttendance: Boolean,
    val customers: Boolean,
    val daycareMultiSite: Boolean,
    val daycareSessions: Boolean,
    val outstandingBalanceScan: Boolean,
    val overrideFees: Boolean,
    val overrideGlobalSurcharge: Boolean,
    val registrationEnroll: Boolean,
    val overrideRequiredCheckListItems: Boolean,
)
