/*
 * Follows a session through token expiry by calling the user DAO directly, with no screens. After
 * a sign-in, the backend expires the access tokens, and a session refresh succeeds with a new
 * token the backend accepts. Then the backend drops all tokens, so loading the organization
 * modules fails and a logout broadcast is sent. Running the main looper then clears the session
 * and starts the login home screen.
 */
package app.login

import android.os.Looper
import app.core.Status
import app.org.repository.getAppUserDao
import app.user.auth.UserManager
import kotlinx.coroutines.runBlocking
import lib.core.module.registry.ModuleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import run.Backend
import run.Session

/** J3: a request answered 401 refreshes the token and is retried; a refused refresh logs out and the session is reset. */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read asks the module registry for the current user manager.
     */
    private val users get() = ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager

    @Test
    fun anExpiredTokenIsRefreshedAndARefusedRefreshResetsTheSession() {
        val backend = Backend.fresh()
        Session.signIn("staff", "staff-pass")
        val first = users.session!!.user.credential.accessToken

        // the organization settings are three requests at once: they share one refresh
        backend.store().expireAccessTokens()
        assertEquals(Status.SUCCESS, runBlocking { getAppUserDao().refreshSession() }.status)
        val refreshed = users.session!!.user.credential.accessToken
        assertNotEquals(first, refreshed)
        assertTrue(backend.store().isAccessTokenValid(refreshed))

        // the server forgets every token: the refresh is refused
        synchronized(backend.store()) { backend.store().tokens.clear() }
        assertEquals(Status.ERROR, runBlocking { getAppUserDao().loadOrgModules() }.status)
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "action_logout" })
        // The session is null only after the main looper has run its pending work.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(users.session)
        assertEquals("anc.feature.user.view.login.LoginHomeActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }
}
