/*
 * Immutable organization settings, made of boolean requirement flags, one integer option and
 * nested access, account-creation and time-format objects; being a data class, it compares by
 * value.
 */
package anc.feature.user.api.data

import androidx.annotation.Keep

@Keep
 data class OrgSettings(
    val absorbCreditCardFee: Boolean,
    val access: Access,
    val customerAccountCreation: CustomerAccountCreation,
    val enableScanDriverLicense: Boolean,
    val isTrainerSite: Boolean,
    val requireAuthorizedPickups: Boolean,
    val requireCheckInSignature: Boolean,
    val requireCheckOutSignature: Boolean,
    val requireDropOffPerson: Boolean,
    val requirePassInChildwatch: Boolean,
    val runCashOutProcessBasedOn: Int,
    val times: Times
)
