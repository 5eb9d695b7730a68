package app.org.repository

import anc.feature.user.api.UserFeatureApi
import app.user.model.User
import anc.feature.user.repository.login.UserService
import module.core.ModuleContext

class LoadUserSitesFn(private val userApi: UserService, private val site: String, val user : User) {

    suspend operator fun invoke(): Response<List<OrgAppWrapper>> {

        val userId = user.id

        val api = ModuleContext.appModule()!!.getFeature("UserFeatureApi") as UserFeatureApi
        // The token comes from the current session, not from user; with no session, an empty token
        // is sent.
        val access_token = api.session?.user?.credential?.accessToken ?: ""

        return userApi.getUserSites(site, userId, access_token)
    }
}
