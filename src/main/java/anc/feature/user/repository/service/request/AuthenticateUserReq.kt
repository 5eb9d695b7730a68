/*
 * Request value pairing consumer credentials and grant type with a user name and password.
 */
package anc.feature.user.repository.service.request

import androidx.annotation.Keep

@Keep
data class AuthenticateUserReq(
    val consumer_key: String,
    val consumer_secret : String,
    val grant_type  : String,
    val user_name: String,
    val password: String,
)
