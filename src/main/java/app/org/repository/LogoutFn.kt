package app.org.repository

import anc.app.core.getCurrentOrgId
import app.restclient.ApiFactory.createService
import anc.feature.user.repository.login.UserService

class LogoutFn(private val token: String) {

    suspend operator fun invoke() {
        // The org id is read when invoked, not when constructed.
        val userApi = createService(UserService::class.java)
        userApi.logout(token, getCurrentOrgId())
    }

}
