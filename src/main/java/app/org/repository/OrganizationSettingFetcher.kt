package app.org.repository

import anc.core.data.getOrgKey
import anc.feature.user.api.UserFeatureApi
import app.user.login.AuthService
import app.user.model.Trainer
import lib.core.module.registry.ModuleRegistry

internal suspend fun OrganizationSettingFetcher(repository: AuthService, request: Trainer): Any? {
    // If the session, user or credential is null, the call proceeds with an empty access token.
    return repository.getOrgSettings(
        request.getOrgKey(),
        (ModuleRegistry.get("UserFeatureApi") as UserFeatureApi).getSession()?.user?.credential?.accessToken ?: ""
    )
}
