/*
 * Runs the browser sign-in from end to end. The organization is set to sign in through a web page,
 * so the login screen starts the authorization activity for a result, and that activity opens a
 * view intent for the page. The backend's sign-in service plays the page and returns a redirect
 * carrying a code, which is delivered back as a new intent. Only after the login screen receives
 * the activity's result does the code become a session and the site choice open.
 */
package app.login

import anc.feature.user.view.login.site.ChooseSiteActivity
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import app.login.SignInScreens.nextStarted
import app.login.SignInScreens.openSignIn
import app.login.SignInScreens.openStartedForResult
import app.login.SignInScreens.shown
import app.login.SignInScreens.tap
import app.login.SignInScreens.type
import app.login.SignInScreens.users
import app.login.SignInScreens.waitFor
import com.pelvivio.anetcheckin.R
import com.pelvivio.appauth.AuthorizationManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import run.Backend

/** J9: an organization with the browser sign-in: the sign-in page's code is exchanged for the session. */
@RunWith(RobolectricTestRunner::class)
class BrowserSignInTest {

    private val backend = Backend.fresh()

    @Test
    fun theBrowserSignInsCodeBecomesTheSession() {
        SignInScreens.dashboardStandIn()
        // Changes the organization's login ways so that the next button leads to the browser flow.
        backend.store().setLoginWays("keycloak")
        // the device has a browser
        val browserApp = ComponentName("com.example.browser", "com.example.browser.Main")
        shadowOf(SignInScreens.app.packageManager).apply {
            addActivityIfNotPresent(browserApp)
            addIntentFilterForActivity(browserApp, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("http")
            })
        }
        val login = openSignIn().get()
        // With done set, type presses the keyboard action, which starts the organization check.
        login.type(R.id.org_input, "us-anetdemo", done = true)
        waitFor("the next button") { login.shown(R.id.org_next_button) }
        login.tap(R.id.org_next_button)
        waitFor("the browser sign-in") { shadowOf(login).peekNextStartedActivityForResult() != null }
        // Builds the authorization activity from the exact intent the login screen created, and
        // keeps that request intent for the result below.
        val (request, auth) = login.openStartedForResult(AuthorizationManagementActivity::class.java)
        val page = auth.get().nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, page.action)
        val url = page.dataString!!
        // The page URL must carry the app's redirect scheme and client id. The URL itself is the
        // failure message.
        assertTrue(url, url.contains("redirect_uri=com.pelvivio.anetconnect:/callback") && url.contains("client_id=anetcheckin-mobile"))

        // the sign-in page refuses a wrong password, then redirects to the app with a code
        assertThrows(IllegalArgumentException::class.java) { backend.signInService().signIn(url, "admin", "wrong") }
        val redirect = backend.signInService().signIn(url, "admin", "admin-pass")
        // The redirect reaches the paused authorization activity as a new intent, and the activity
        // is then resumed.
        auth.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).resume()
        assertTrue(auth.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(auth.get()).resultCode)
        // No session exists yet, because the code is exchanged only when the login screen gets the
        // result.
        assertNull(users.session)

        // Hands the authorization activity's result intent to the login screen, answering the
        // original request.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, shadowOf(auth.get()).resultIntent)
        waitFor("the site choice") { shadowOf(login).peekNextStartedActivityForResult() != null }
        assertEquals(ChooseSiteActivity::class.java.name, shadowOf(login).nextStartedActivityForResult.intent.component!!.className)
        val session = users.session!!
        assertEquals("admin", session.user.username)
        assertTrue(backend.store().isAccessTokenValid(session.user.credential.accessToken))
    }
}
