/*
 * Loads one user's sites for a given site through UserApi, using the stored user's id and an
 * access token read from the registered user manager's current session.
 */
package app.org.repository

import anc.feature.user.repository.service.resp.RespSite
import anc.foundation.restclient.Resp
import app.user.auth.UserManager
import app.user.model.User
import app.user.login.UserApi
import lib.core.module.registry.ModuleRegistry

class LoadUserSitesFn(private val userApi: UserApi, private val site: String, val user : User) {

    suspend operator fun invoke(): Resp<List<RespSite>> {

        val userId = user.id

        val api = ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager
        // If the session, user or credential is missing, an empty token is sent instead.
        val access_token = api.session?.user?.credential?.accessToken ?: ""

        return userApi.getUserSites(site, userId, access_token)
    }
}
