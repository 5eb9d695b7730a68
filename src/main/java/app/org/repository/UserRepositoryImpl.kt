/*
 * Runs sign-in, the list of remembered users and the signed-in user's location. Network calls go
 * through LoginService or through a TokenAwareClient wrapped around UserApi, and every outcome
 * comes back as a Resource rather than as an exception. The remembered users live as one list
 * under the "users" key of the cache. saveUser and removeUser rewrite that whole list, and
 * setLocation writes back only a user who is already on it.
 */
package app.org.repository

import anc.feature.user.api.data.OrgSettings
import anc.feature.user.repository.service.resp.RespCenter
import anc.feature.user.repository.service.resp.RespSite
import anc.feature.user.repository.service.resp.RespWorkstation
import anc.foundation.restclient.Resp
import android.annotation.SuppressLint
import android.provider.Settings
import app.core.Resource
import app.core.getCurrentOrgId
import app.error.ApiException
import app.error.ErrorInfo
import app.error.ResourceErrorInfo
import app.logging.api.LoggerFactory
import app.org.session.LoginSessionFactory
import app.prefs.KeyValueStore
import app.restclient.ApiFactory
import app.restclient.TokenAwareClient
import app.user.login.LoginService
import app.user.login.UserApi
import app.user.model.Center
import app.user.model.Site
import app.user.model.Trainer
import app.user.model.User
import app.user.model.Workstation
import app.user.network.error.ApiError
import com.pelvivio.anetcheckin.R

/**
 * The users of this device: signs them in (LoginService + LoginSessionFactory), remembers them in
 * [cache] under "users" (tokens are not kept) and loads and sets the signed-in user's site.
 */
class UserRepositoryImpl(val cache: KeyValueStore) : UserRepository {

    override suspend fun loadSites(): Resource<List<RespSite>> {
        // Without a current user there is no one to load sites for, so this returns an error
        // resource without making any network call.
        val user = getCurrentUser()
            ?: return Resource.error(ErrorInfo(R.string.user_error_null_organization, null))
        return try {
            // The request runs inside TokenAwareClient, and the UserApi call is made for the
            // current organization and user.
            val resp = TokenAwareClient<Resp<List<RespSite>>>().call {
                LoadUserSitesFn(ApiFactory.fetch(UserApi::class.java), getCurrentOrgId(), user)()
            }
            // A response with no body counts as a success with no sites.
            Resource.success(resp.body ?: emptyList())
        } catch (e: Exception) {
            LoggerFactory.getInstance().error(UserRepositoryImpl::class.java, "loadSites with exception $e")
            // API failures report the response's message and any other exception reports its own
            // message, both with code 0.
            Resource.error(if (e is ApiException) ResourceErrorInfo(0, e.response.headers.responseMessage) else ErrorInfo(0, e.message))
        }
    }

    override fun setOrgSettings(orgSettings: OrgSettings) {
        // Does nothing when no user is signed in.
        getCurrentUser()?.orgSettings = orgSettings
    }

    override fun setLocation(site: RespSite, center: RespCenter?, workstation: RespWorkstation) {
        val user = getCurrentUser() ?: return
        val ws = Workstation(workstation.id, workstation.name)
        // a center's workstation sits on the center, a site's own one on the site
        user.organization.site = if (center == null) {
            Site(site.id, site.name, null, ws, 0)
        } else {
            Site(site.id, site.name, Center(center.id, center.name, ws), null, 0)
        }
        // A user who signed in without remember me is not on the list, so only a user who is
        // already remembered gets rewritten with the new site.
        if (findCachedUser(user.id, user.organization) != null) saveUser(user)
    }

    override suspend fun loginUser(username: String, password: String, rememberMe: Boolean): Resource<User> {
        return try {
            val resp = LoginService().login(username, password)
            // The session is built from the login response and the username that was typed.
            val user = LoginSessionFactory.createLoginSession(resp, username, getAppUserDao())
            // "remember me": the user is offered again on the returning-user list
            if (rememberMe) saveUser(user) else removeUser(user)
            Resource.success(user)
        } catch (e: Exception) {
            LoggerFactory.getInstance().error(UserRepositoryImpl::class.java, "loginUser with exception $e")
            Resource.error(ApiError.fromException(e))
        }
    }

    /** Signs in with the code of the browser sign-in. */
    @SuppressLint("HardwareIds")
    override suspend fun loadUser(username: String): Resource<User> {
        return try {
            // The ANDROID_ID lookup can return null, and in that case the exchange receives an
            // empty string.
            val deviceId = Settings.Secure.getString(getContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            val resp = LoginService().exchangeToken(username, deviceId)
            val user = LoginSessionFactory.createLoginSession(resp, resp.body?.user?.userName ?: "", getAppUserDao())
            // Unlike loginUser, this path always remembers the user.
            saveUser(user)
            Resource.success(user)
        } catch (e: Exception) {
            LoggerFactory.getInstance().error(UserRepositoryImpl::class.java, "loadUser with exception $e")
            Resource.error(ApiError.fromException(e))
        }
    }

    override fun getCachedUsers(): List<User>? = cache.getList("users", User::class.java)

    override fun saveUser(user: User) {
        // Any entry for the same user is dropped and the new one is appended, so each user appears
        // once and the latest sign-in comes last.
        cache.put("users", (getCachedUsers() ?: emptyList()).filterNot { it.isSameUserAs(user) } + user)
    }

    override fun removeUser(user: User) {
        cache.put("users", (getCachedUsers() ?: emptyList()).filterNot { it.isSameUserAs(user) })
    }

    override fun clearUsers() {
        cache.remove("users")
    }

    /** The remembered user with this id in this organization, or null. */
    fun findCachedUser(userId: Long, org: Trainer): User? =
        getCachedUsers()?.firstOrNull { it.id == userId && it.organization.id == org.id && it.organization.trainer == org.trainer }
}
