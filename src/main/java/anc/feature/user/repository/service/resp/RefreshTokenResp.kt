/*
 * Holds access and refresh tokens, token type, expiration time as text, and a trainer-site flag.
 */
package anc.feature.user.repository.service.resp

import androidx.annotation.Keep

@Keep
data class RefreshTokenResp(
    val accessToken: String,
    val expirationTime : String,
    val isTrainerSite  : Boolean,
    val refreshToken: String,
    val tokenType: String,
)
