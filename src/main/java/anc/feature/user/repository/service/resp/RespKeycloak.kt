/*
 * Holds an auth endpoint, client id and organisation name as non-null strings.
 */
package anc.feature.user.repository.service.resp

import androidx.annotation.Keep

@Keep
data class RespKeycloak (
    val keycloakAuthEndpoint: String,
    val clientId            : String,
    val orgName             : String
)
