package app.org.repository

import anc.core.data.getOrgKey
import anc.feature.user.api.UserFeatureApi
import app.user.login.UserApi
import app.user.model.Trainer
import lib.core.module.registry.ModuleRegistry

internal suspend fun CustomerOptionsFetcher(repository: UserApi, request: Trainer): Any? {
    // With no session, user or credential, an empty token is sent rather than failing here.
    return repository.getCustomerOptions(
        request.getOrgKey(),
        (ModuleRegistry.get("UserFeatureApi") as UserFeatureApi).getSession()?.user?.credential?.accessToken ?: ""
    )
}
