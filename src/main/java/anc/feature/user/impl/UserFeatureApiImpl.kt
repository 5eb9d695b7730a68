/*
 * Keeps the signed-in Session in memory and opens the sign-in screens. updateSession on the
 * registered module sets the session, and initialize and signOut end it. isUserActive refreshes
 * its tokens one at a time under a mutex.
 */
package anc.feature.user.impl

import anc.feature.user.api.data.OrgModule
import anc.feature.user.repository.service.request.RefreshTokenReq
import anc.feature.user.view.login.LoginHomeActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import app.core.getCurrentOrgId
import app.module.BaseModule
import app.org.repository.LogoutFn
import app.org.repository.getAppUserDao
import app.org.repository.getUserDao
import app.org.repository.openPreferences
import app.restclient.ApiFactory
import app.user.auth.UserManager
import app.user.login.UserApi
import app.user.model.Country
import app.user.model.Session
import app.user.model.Trainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import lib.core.logger.TimberLogger
import lib.core.module.registry.ModuleRegistry

/**
 * The user feature registered as "UserFeatureApi": holds the signed-in session (kept in memory;
 * the users themselves are remembered by UserRepositoryImpl) and opens the sign-in and settings
 * screens.
 */
class UserFeatureApiImpl : BaseModule("UserFeatureApi"), UserManager {

    /**
     * Null before sign-in and after endSession; read by getSession, getUserName and getTrainer.
     */
    private var current: Session? = null
    private val refreshing = Mutex()

    /** Resets the session and returns to the sign-in, on top of a cleared task. */
    override fun initialize(context: Context?) {
        // The session is ended before the sign-in screen opens.
        endSession()
        // A null context falls back to the app module's context.
        LoginHomeActivity.Companion.start(LoginHomeActivity.Companion, context ?: appModule.context, false, true, 0)
    }

    override fun signIn(activity: Activity) {
        LoginHomeActivity.Companion.start(LoginHomeActivity.Companion, activity, false, false, 0)
    }

    override fun signOut(activity: Activity) {
        // Signing out does the same as initialize.
        initialize(activity)
    }

    /**
     * Refreshes the access token with the refresh token; an ApiException of the refresh goes to the
     * caller. Refreshes run one at a time, and requests that failed together share one refresh.
     */
    override suspend fun isUserActive(): Boolean {
        // Read before waiting for the lock. For example, two requests fail with token A and the
        // first refresh stores B; the second then finds B differs from A and returns true without
        // a second call.
        val seen = current?.user?.credential?.accessToken
        return refreshing.withLock {
            // With no session or credential the result is false, with no network call.
            val credential = current?.user?.credential ?: return@withLock false
            // renewed by a refresh that finished while this one waited
            if (credential.accessToken != seen) return@withLock true
            val resp = ApiFactory.fetch(UserApi::class.java).refreshToken(
                getCurrentOrgId(),
                RefreshTokenReq(ApiFactory.consumerKey(), ApiFactory.consumerSecret(), "refresh_token", credential.refreshToken)
            )
            // An empty body returns false and leaves the credential as it was.
            val token = resp.body ?: return@withLock false
            // The credential is changed in place, so the session in current carries the new
            // tokens.
            credential.accessToken = token.accessToken
            credential.expirationTime = token.expirationTime
            credential.refreshToken = token.refreshToken
            credential.tokenType = token.tokenType
            true
        }
    }

    override fun getSession(): Session? = current

    /** The settings screen's intent. */
    override fun createLoginIntent(activity: Activity): Intent =
        Intent().setClassName(activity, "anc.feature.user.view.setting.SettingActivity")

    override fun getUserName(): String? = current?.user?.username

    /**
     * Read from the user store under the key "country_list".
     */
    override fun getCountries(): List<Country>? = getUserDao().getList("country_list", Country::class.java)

    override fun getOrganizations(): List<OrgModule>? =
        openPreferences("app.user").getList("organization_modules", OrgModule::class.java)

    /** The signed-in user's organization, or before sign-in the one chosen at the organization check. */
    override fun getTrainer(): Trainer? = current?.user?.organization ?: getAppUserDao().getOrganization()

    private fun endSession() {
        val token = current?.user?.credential?.accessToken
        if (token != null) {
            // the server forgets the tokens
            val logout = LogoutFn(token)
            // The logout runs on the IO dispatcher while current is cleared at once; failures are
            // only logged.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    logout()
                } catch (e: Exception) {
                    TimberLogger.forClass(UserFeatureApiImpl::class.java).warn("logout failed: $e")
                }
            }
        }
        current = null
    }

    /**
     * The cast requires the module registered as "UserFeatureApi" to be this class, or it throws
     * ClassCastException.
     */
    companion object {
        /** Publishes the signed-in session on the registered user feature. */
        @JvmStatic
        fun updateSession(session: Session?) {
            (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserFeatureApiImpl).current = session
        }
    }
}
