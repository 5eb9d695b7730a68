/*
 * Loads lists of label-value pairs grouped under string keys for the trainer's organization,
 * authenticated with the current session's access token.
 */
package app.org.repository

import anc.feature.user.api.data.LabelValue
import anc.foundation.restclient.Resp
import app.core.getOrgKey
import app.user.auth.UserManager
import app.user.login.UserApi
import app.user.model.Trainer
import lib.core.module.registry.ModuleRegistry

internal suspend fun StatesOfCountriesFetcher(repository: UserApi, request: Trainer): Resp<Map<String, List<LabelValue>>> {
    // A null session, user, credential or token yields an empty string rather than stopping the
    // call.
    return repository.getCountries(
        getOrgKey(request),
        (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).getSession()?.user?.credential?.accessToken ?: ""
    )
}
