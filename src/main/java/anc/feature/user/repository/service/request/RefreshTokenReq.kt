/*
 * Request value pairing consumer credentials and grant type with one token string.
 */
package anc.feature.user.repository.service.request

import androidx.annotation.Keep

@Keep
data class RefreshTokenReq(
    val consumer_key: String,
    val consumer_secret : String,
    val grant_type  : String,
    val token: String
)
