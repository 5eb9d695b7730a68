package anc.feature.user.api.data

import androidx.annotation.Keep

/** The customer data dictionary (UserApi.getCustomerOptions); only its country list is used. */
@Keep
data class CustomerOptions(
    val countryList: List<LabelValue> = emptyList()
)
