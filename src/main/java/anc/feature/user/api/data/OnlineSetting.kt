/*
 * Holds switches for online account creation, login, family adding, password strength and address
 * validation.
 */
package anc.feature.user.api.data

import androidx.annotation.Keep

@Keep
data class OnlineSetting(
        val allowAddFamilyButton: Boolean,
        val allowCreateAccountOnline: Boolean,
        val allowUnder13ToLogin: Boolean,
        val enforceStrongPassword: Boolean,
        val forceLoginNameAsEmail: Boolean,
        val validateStreetAddress: Boolean)
