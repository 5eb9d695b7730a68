/*
 * Requests the organization settings for the trainer's organization key, sending the access token
 * of the session held by the registered user manager.
 */
package app.org.repository

import anc.feature.user.api.data.OrgSettings
import anc.foundation.restclient.Resp
import app.core.getOrgKey
import app.user.auth.UserManager
import app.user.login.AuthService
import app.user.model.Trainer
import lib.core.module.registry.ModuleRegistry

internal suspend fun OrganizationSettingFetcher(repository: AuthService, request: Trainer): Resp<OrgSettings> {
    // If the session or any link down to the token is null, an empty string is sent as the token.
    return repository.getOrgSettings(
        getOrgKey(request),
        (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).getSession()?.user?.credential?.accessToken ?: ""
    )
}
