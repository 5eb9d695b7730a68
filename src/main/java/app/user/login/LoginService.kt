/*
 * Signs a user in for the selected organization, either by exchanging an authorization code or by
 * user name and password. Both paths need a selected org. Each opens a private preferences file
 * named from the org id and trainer and syncs the timezone into it before sending the request with
 * the app's consumer key and secret. The server response is returned unchanged, and a log line is
 * written once the call returns.
 */
package app.user.login

import anc.feature.user.repository.service.request.AuthenticateExchangeTokenReq
import anc.feature.user.repository.service.request.AuthenticateUserReq
import anc.feature.user.repository.service.resp.RespUserCredential
import anc.foundation.restclient.Resp
import android.content.Context
import android.content.SharedPreferences
import app.config.TimezoneRepositoryImpl
import app.config.Defaults
import app.core.getCurrentOrgId
import app.core.getCurrentUserOrg
import app.logging.api.LoggerFactory
import app.org.repository.OrgRepositoryImpl
import app.prefs.PrefsKeyValueStore
import app.restclient.ApiFactory
import lib.core.module.registry.ModuleRegistry

class LoginService {

    suspend fun exchangeToken(code: String, deviceId: String): Resp<RespUserCredential> {
        val defaultValue = Defaults.defaultValue
        val org = getCurrentUserOrg()
        // Throws IllegalArgumentException when no org is selected or the org has no id, before any
        // preferences or network work.
        val orgId = org?.id ?: throw IllegalArgumentException("Organization hasn't selected.")
        // One file per org and trainer: an org id of 42 with a trainer value of T gives
        // "timezone_42_T".
        val spName = "timezone_" + orgId + "_" + org!!.trainer
        val sharedPreferences: SharedPreferences = ModuleRegistry.appModule.context.getSharedPreferences(
                spName,
                Context.MODE_PRIVATE
        )
        val prefsStore = PrefsKeyValueStore(sharedPreferences)
        // Load the organization's timezone configuration before calling the API
        TimezoneRepositoryImpl(prefsStore).syncTimezone()
        val api = ApiFactory.fetch(UserApi::class.java)
        // The grant type is fixed to the OAuth authorization_code flow, and the code and device id
        // are passed through.
        return api.exchangeToken(
                getCurrentOrgId(),
                AuthenticateExchangeTokenReq(
                        ApiFactory.consumerKey(),
                        ApiFactory.consumerSecret(),
                        "authorization_code",
                        code,
                        deviceId
                )
        ).also {
            // Runs only after the call returns; if the request throws, nothing is logged.
            LoggerFactory.getInstance().log(OrgRepositoryImpl::class.java, "exchangeToken and get the user response")
        }
    }

    suspend fun login(userName: String, password: String): Resp<RespUserCredential> {
        val defaultValue = Defaults.defaultValue
        val org = getCurrentUserOrg()
        val orgId = org?.id ?: throw IllegalArgumentException("Organization hasn't selected.")
        val spName = "timezone_" + orgId + "_" + org!!.trainer
        val sharedPreferences: SharedPreferences = ModuleRegistry.appModule.context.getSharedPreferences(
                spName,
                Context.MODE_PRIVATE
        )
        val prefsStore = PrefsKeyValueStore(sharedPreferences)
        // Load the organization's timezone configuration before calling the API
        TimezoneRepositoryImpl(prefsStore).syncTimezone()
        val api = ApiFactory.fetch(UserApi::class.java)
        // Unlike exchangeToken, the grant type here is read from the client configuration under
        // the name "grant_type".
        return api.loginUser(
                getCurrentOrgId(),
                AuthenticateUserReq(
                        ApiFactory.consumerKey(),
                        ApiFactory.consumerSecret(),
                        ApiFactory.client().getUrlByName("grant_type"),
                        userName,
                        password
                )
        ).also {
            LoggerFactory.getInstance().log(OrgRepositoryImpl::class.java, "login and get the user response")
        }
    }
}
