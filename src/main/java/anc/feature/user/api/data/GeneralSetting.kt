/*
 * Holds organization-wide user settings as read-only values: default city, state, country, calling
 * code and postal code, SSN length and digit rules, and switches for address, age and phone
 * handling.
 */
package anc.feature.user.api.data

import androidx.annotation.Keep

@Keep
data class GeneralSetting(
        val allSubscriptionListsByDefault: Boolean,
        val allowAgeCategories: Boolean,
        val allowInternationalAddresses: Boolean,
        val calculateGradeBasedOnAge: Boolean,
        val countyLookupAndValidation: Boolean,
        val orgDefaultCity: String,
        val orgDefaultCountry: String,
        val orgDefaultCountryCallingCode: String,
        val orgDefaultState: String,
        val orgPostalCode: String,
        val requireProofOfResidency: Boolean,
        val ssnLength: Int,
        val ssnNumericalOnly: Boolean,
        val useInternationalFormatPhoneNumber: Boolean
)
