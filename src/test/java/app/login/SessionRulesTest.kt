/*
 * Checks what a remembered user keeps between sign-ins. After a password sign-in, the cached copy
 * has no access token but has the same workstation. Once the session is dropped, a new repository
 * sign-in lands on the site the user had before.
 */
package app.login

import app.core.Status
import app.org.repository.UserRepositoryImpl
import app.org.repository.getUserRepository
import app.user.auth.UserManager
import kotlinx.coroutines.runBlocking
import lib.core.module.registry.ModuleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import run.Backend
import run.Session

/** Rules of the session: what a remembered user keeps on the device and brings to the next sign-in. */
@RunWith(RobolectricTestRunner::class)
class SessionRulesTest {

    private val users get() = ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager

    @Test
    fun aRememberedUserKeepsTheSiteButNoToken() {
        Backend.fresh()
        Session.signIn("admin", "admin-pass")
        val site = users.session!!.user.organization.site!!
        // Looks up the cached copy of user 1002, using the manager's trainer value.
        val remembered = (getUserRepository() as UserRepositoryImpl).findCachedUser(1002, users.trainer!!)!!
        assertNull("tokens are not kept on the device", remembered.credential.accessToken)
        assertEquals(site.center.workstation.id, remembered.organization.site!!.center.workstation.id)

        // Drops the session, so loginUser below starts without one.
        users.initialize(null)
        assertNull(users.session)
        val again = runBlocking { getUserRepository().loginUser("admin", "admin-pass", true) }
        assertEquals(Status.SUCCESS, again.status)
        assertEquals("the next sign-in comes back to the same site", site.id, users.session!!.user.organization.site!!.id)
    }
}
