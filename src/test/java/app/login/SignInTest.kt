/*
 * Robolectric tests that drive the sign-in screens against the local backend. Each test opens the
 * sign-in activity through openSignIn, types into and taps its views with the SignInScreens
 * helpers, and uses waitFor until the asynchronous work shows on screen. The backend is reset to
 * its seed for every test instance, so the usernames, passwords and organization ids typed here
 * must match that seed. After each step the session, the remembered users and the organization
 * state are read back through users, getAppUserDao and getUserRepository. The later tests repeat
 * the first one's order: the organization check, then the password sign-in.
 */
package app.login

import anc.feature.user.view.login.site.ChooseSiteActivity
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.login.SignInScreens.errorText
import app.login.SignInScreens.latestDialog
import app.login.SignInScreens.message
import app.login.SignInScreens.nextStarted
import app.login.SignInScreens.openSignIn
import app.login.SignInScreens.row
import app.login.SignInScreens.rows
import app.login.SignInScreens.shown
import app.login.SignInScreens.tap
import app.login.SignInScreens.type
import app.login.SignInScreens.users
import app.login.SignInScreens.view
import app.login.SignInScreens.waitFor
import app.org.repository.getAppUserDao
import app.org.repository.getUserRepository
import com.pelvivio.anetcheckin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import run.Backend

/** J5, J6, J10, J11, J12: a first sign-in from the dashboard's hand-off to the dashboard. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * Created for each test instance, and JUnit builds a new instance for every test, so each test
     * starts from the seeded data; the token check at the end of the password test also reads this
     * store.
     */
    private val backend = Backend.fresh()

    @Before
    fun setUp() = SignInScreens.dashboardStandIn()

    @Test
    fun organizationCheckRejectsAnUnknownOrganizationAndLoadsTheLoginWaysOfAKnownOne() {
        val login = openSignIn().get()
        // no remembered user: the organization check comes first
        assertTrue(login.shown(R.id.org_input))
        // Nothing is tapped before the wait, so the lookup must start from done = true; the next
        // button stays hidden while the id is unknown.
        login.type(R.id.org_input, "us-nowhere", done = true)
        waitFor("the error") { login.shown(R.id.error_message) }
        // The error quotes the id as typed, so the expected text changes with the input above.
        assertEquals("Organization 'us-nowhere' is not found.", login.errorText())
        assertFalse(login.shown(R.id.org_next_button))

        // Retyping into the same field after an error must hide the error again and bring up the
        // next button.
        login.type(R.id.org_input, "us-anetdemo", done = true)
        waitFor("the next button") { login.shown(R.id.org_next_button) }
        assertFalse(login.shown(R.id.error_message))
        // The organization is persisted by the successful check, not only shown on screen.
        assertEquals("us-anetdemo", getAppUserDao().organization!!.id)
    }

    @Test
    fun passwordSignInRefusesAWrongPasswordOffersTheAdminLoginAndThenSignsIn() {
        // The controller is kept, unlike in the first test, because the end of this test recreates
        // the activity through it.
        val controller = openSignIn()
        val login = controller.get()
        login.type(R.id.org_input, "us-anetdemo", done = true)
        waitFor("the next button") { login.shown(R.id.org_next_button) }
        login.tap(R.id.org_next_button)
        // The password screen is recognised by its sign-in button existing, and that button stays
        // disabled until a username and a password are typed.
        waitFor("the password screen") { login.view<View>(R.id.cold_login_button) != null }
        assertFalse(login.view<View>(R.id.cold_login_button)!!.isEnabled)

        login.type(R.id.username_input, "staff")
        login.type(R.id.password_input, "wrong")
        assertTrue(login.view<View>(R.id.cold_login_button)!!.isEnabled)
        login.tap(R.id.cold_login_button)
        // The refusal arrives asynchronously, so the test waits for the latest dialog to be
        // showing before it reads the message.
        waitFor("the refusal") { SignInScreens.latestDialog().isShowing }
        val refusal = latestDialog() as AlertDialog
        assertEquals("Invalid user name or password. For security, please sign in on the web site.", refusal.message())
        assertNull(users.session)

        // J10: the dialog opens the organization's admin web login and clears the password
        refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the click's work run on the main looper before the started activity is read.
        SignInScreens.idle()
        val web = login.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, web.action)
        // Only the ending is checked, so the server part can differ between environments; passing
        // dataString as the message shows the actual URL on failure.
        assertTrue(web.dataString, web.dataString!!.endsWith("/us-anetdemo/servlet/adminlogin.sdi"))
        assertEquals("", login.view<anc.foundation.resources.widget.view.InputView>(R.id.password_input)!!.text.toString())

        login.type(R.id.password_input, "staff-pass")
        login.tap(R.id.cold_login_button)
        // The site chooser is started for a result; peek leaves it in the queue so the next line
        // can still read it.
        waitFor("the site choice") { shadowOf(login).peekNextStartedActivityForResult() != null }
        assertEquals(ChooseSiteActivity::class.java.name, shadowOf(login).nextStartedActivityForResult.intent.component!!.className)
        val session = users.session!!
        assertEquals("staff", session.user.username)
        // The token the app holds must be one the backend issued and still accepts.
        assertTrue(backend.store().isAccessTokenValid(session.user.credential.accessToken))
        // "remember me" was on
        assertEquals(listOf(1001L), getUserRepository().cachedUsers!!.map { it.id })
        // turned sideways while the site choice is open, the sign-in screen does not open it again
        controller.recreate()
        // After recreate, get returns the new activity, and a null here means it did not start the
        // site chooser a second time.
        assertNull(shadowOf(controller.get()).nextStartedActivityForResult)
    }

    @Test
    fun chosenSiteAndWorkstationAreKeptAndTheUserLandsOnTheDashboard() {
        // Both the returned intent and the controller are used again at the end, to deliver the
        // chooser's result to the sign-in screen.
        val controller = openSignIn()
        val login = controller.get()
        val (siteIntent, site) = SignInScreens.passwordSignIn(login, "admin", "admin-pass")
        val choose = site.get()
        // Sites load asynchronously, so the list is waited for before its rows are read in display
        // order.
        waitFor("the sites") { choose.view<RecyclerView>(R.id.site_list) != null }
        val sites = choose.view<RecyclerView>(R.id.site_list)!!
        assertEquals(listOf("Main Campus", "Lakeside"), sites.rows())

        // Picking a site moves the same screen on to the workstation list and changes its title.
        sites.row("Lakeside").performClick()
        waitFor("the workstations") { choose.view<RecyclerView>(R.id.workstation_list) != null }
        val workstations = choose.view<RecyclerView>(R.id.workstation_list)!!
        assertEquals("Choose a workstation", choose.view<android.widget.TextView>(R.id.choose_site_title)!!.text.toString())
        assertEquals(listOf("Lakeside Center", "Lake Desk / No entry point"), workstations.rows())
        // The row is found by the name Lake Desk even though its text also carries the entry point
        // part.
        workstations.row("Lake Desk").performClick()
        waitFor("the site choice to finish") { choose.isFinishing }
        // The chooser's choice is already in the session here, before the result is handed back to
        // the sign-in screen.
        assertEquals(Activity.RESULT_OK, shadowOf(choose).resultCode)
        val location = users.session!!.user.organization.site!!
        // The ids are read in the order site, center, workstation, giving 2, 21 and 211.
        assertEquals(listOf(2L, 21L, 211L), listOf(location.id, location.center.centerId, users.session!!.workstation.id))
        // the organization's modules and settings came with it
        assertEquals(listOf("checkin", "enroll", "others"), users.organizations!!.map { it.value })
        assertTrue(users.session!!.user.orgSettings.requireDropOffPerson)

        // Robolectric does not return the result by itself, so the test hands the chooser's
        // RESULT_OK back to the sign-in activity with the intent that started it.
        shadowOf(login).receiveResult(siteIntent, Activity.RESULT_OK, null)
        SignInScreens.idle()
        // The dashboard is matched by its class name as a string, read from the activities
        // recorded on the application's shadow.
        assertEquals("anc.dashboard.view.dashboard.DashboardActivity", shadowOf(SignInScreens.app).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)
    }
}
