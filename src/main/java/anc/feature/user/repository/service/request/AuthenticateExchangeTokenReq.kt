/*
 * Request value pairing consumer credentials and grant type with a code and device id.
 */
package anc.feature.user.repository.service.request

import androidx.annotation.Keep

@Keep
data class AuthenticateExchangeTokenReq(
    val consumer_key: String,
    val consumer_secret : String,
    val grant_type  : String,
    val code: String,
    val device_id: String,
)
