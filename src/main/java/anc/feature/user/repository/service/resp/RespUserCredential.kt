/*
 * Bundles the access and refresh tokens, the token type, the expiration string, the trainer-site
 * flag and the user's info.
 */
package anc.feature.user.repository.service.resp

import androidx.annotation.Keep

@Keep
data class RespUserCredential(
    val accessToken: String,
    val expirationTime: String,
    val isTrainerSite: Boolean,
    val refreshToken: String,
    val tokenType: String,
    val user: RespUserInfo
)
