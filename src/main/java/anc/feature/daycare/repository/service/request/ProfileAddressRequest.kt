/*
 * Address object that SubmitProfileRequest nests in its address field.
 */
package anc.feature.daycare.repository.service.request

import androidx.annotation.Keep

/**
 * Each field defaults to an empty string when built in Kotlin, and the codes go out as country,
 * state and zip_code.
 */
@Keep
data class ProfileAddressRequest(
    val address1: String = "",
    val address2: String = "",
    val city: String = "",
    @com.google.gson.annotations.SerializedName("country")
    val countryCode: String = "",
    @com.google.gson.annotations.SerializedName("state")
    val stateCode: String = "",
    @com.google.gson.annotations.SerializedName("zip_code")
    val zipCode: String = ""
)
