/*
 * Logs out by sending the held token and the current org id to a UserApi fetched from ApiFactory
 * on each call.
 */
package app.org.repository

import app.core.getCurrentOrgId
import app.restclient.ApiFactory
import app.user.login.UserApi

class LogoutFn(private val token: String) {

    suspend operator fun invoke() {
        val userApi = ApiFactory.fetch(UserApi::class.java)
        userApi.logout(token, getCurrentOrgId())
    }

}
