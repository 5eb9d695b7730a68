/*
 * Fetches customer options for the trainer's organization key, authorizing with the access token
 * of the current user session looked up through the module registry.
 */
package app.org.repository

import anc.feature.user.api.data.CustomerOptions
import anc.foundation.restclient.Resp
import app.core.getOrgKey
import app.user.auth.UserManager
import app.user.login.UserApi
import app.user.model.Trainer
import lib.core.module.registry.ModuleRegistry

internal suspend fun CustomerOptionsFetcher(repository: UserApi, request: Trainer): Resp<CustomerOptions> {
    // Any missing session, user, credential or token becomes an empty string instead of an
    // exception.
    return repository.getCustomerOptions(
        getOrgKey(request),
        (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).getSession()?.user?.credential?.accessToken ?: ""
    )
}
