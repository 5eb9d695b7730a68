/*
 * Profile submission body: the first contact's name and number under snake_case JSON keys, plus a
 * nested address.
 */
package anc.feature.daycare.repository.service.request

import androidx.annotation.Keep

/**
 * The contact strings default to empty, but address has no default, so every caller must supply
 * one.
 */
@Keep
data class SubmitProfileRequest(

    @com.google.gson.annotations.SerializedName("first_contact_first_name")
    val firstContactFirstName: String = "",

    @com.google.gson.annotations.SerializedName("first_contact_last_name")
    val firstContactLastName: String = "",

    @com.google.gson.annotations.SerializedName("first_contact_number")
    val firstContactNumber: String = "",

    val address: ProfileAddressRequest
)
