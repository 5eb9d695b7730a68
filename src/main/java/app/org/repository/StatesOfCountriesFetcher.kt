package app.org.repository

import anc.core.data.getOrgKey
import anc.feature.user.api.UserFeatureApi
import app.user.login.UserApi
import app.user.model.Trainer
import lib.core.module.registry.ModuleRegistry

internal suspend fun StatesOfCountriesFetcher(repository: UserApi, request: Trainer): Any? {
    // A missing session, user or credential yields an empty token instead of an exception.
    return repository.getCountries(
        request.getOrgKey(),
        (ModuleRegistry.get("UserFeatureApi") as UserFeatureApi).getSession()?.user?.credential?.accessToken ?: ""
    )
}
