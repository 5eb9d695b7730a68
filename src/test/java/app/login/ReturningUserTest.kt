/*
 * Covers a user remembered from an earlier sign-in. The setup signs in once through the session
 * helper, then calls initialize with null, so the session is gone but the user stays cached. It
 * also clears the screens that sign-in started. Each test opens the sign-in screen, waits for the
 * remembered-user list and works on its rows by their text.
 */
package app.login

import anc.feature.user.view.login.site.ChooseSiteActivity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.login.SignInScreens.latestDialog
import app.login.SignInScreens.message
import app.login.SignInScreens.openSignIn
import app.login.SignInScreens.row
import app.login.SignInScreens.rows
import app.login.SignInScreens.shown
import app.login.SignInScreens.tap
import app.login.SignInScreens.type
import app.login.SignInScreens.users
import app.login.SignInScreens.view
import app.login.SignInScreens.waitFor
import app.org.repository.getUserRepository
import com.pelvivio.anetcheckin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import run.Backend
import run.Session

/** J7, J8, J12: a user remembered by an earlier sign-in is picked from the list and signs in with the password. */
@RunWith(RobolectricTestRunner::class)
class ReturningUserTest {

    private val backend = Backend.fresh()

    @Before
    fun rememberedUserSignedOut() {
        SignInScreens.dashboardStandIn()
        Session.signIn("staff", "staff-pass")
        // Drops the session while the remembered user stays in the cache.
        users.initialize(null)
        // Clears the started activities, so the tests see only what the sign-in screen starts.
        shadowOf(SignInScreens.app).clearNextStartedActivities()
        assertNull(users.session)
    }

    /**
     * The list's adapter is set only after the remembered users load, so rows are read once it
     * exists.
     */
    private fun userList(login: android.app.Activity): RecyclerView {
        waitFor("the remembered users") { login.view<RecyclerView>(R.id.login_user_list)?.adapter != null }
        return login.view(R.id.login_user_list)!!
    }

    @Test
    fun aRememberedUserSignsInWithThePassword() {
        val login = openSignIn().get()
        val list = userList(login)
        // Each row's texts are joined by " / ". The remembered user comes first, then the Another
        // account entry.
        assertEquals(listOf("Dana Miller / Local", "Another account"), list.rows())

        list.row("Dana Miller").performClick()
        waitFor("the password screen") { login.view<View>(R.id.login_button) != null }
        assertEquals("Dana Miller", login.view<android.widget.TextView>(R.id.txt_name)!!.text.toString())
        // back returns to the list, and the user is picked again
        assertTrue(login.binding.backButton.isShown)
        login.binding.backButton.performClick()
        userList(login).row("Dana Miller").performClick()
        waitFor("the password screen") { login.view<View>(R.id.login_button) != null }

        login.type(R.id.password_input, "wrong", done = true)
        // A wrong password brings up an alert. Its negative button dismisses it, and no session is
        // created.
        waitFor("the refusal") { SignInScreens.latestDialog().isShowing }
        val refusal = latestDialog() as AlertDialog
        assertTrue(refusal.message(), refusal.message().startsWith("Invalid user name or password."))
        refusal.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertNull(users.session)

        // Here typing does not press done, so the login button is tapped explicitly.
        login.type(R.id.password_input, "staff-pass")
        login.tap(R.id.login_button)
        waitFor("the site choice") { shadowOf(login).peekNextStartedActivityForResult() != null }
        assertEquals(ChooseSiteActivity::class.java.name, shadowOf(login).nextStartedActivityForResult.intent.component!!.className)
        // The signed-in user is the remembered one, with id 1001 and a token the backend accepts.
        assertEquals(1001L, users.session!!.user.id)
        assertTrue(backend.store().isAccessTokenValid(users.session!!.user.credential.accessToken))
        // the organization's modules were loaded on the way
        assertEquals(3, users.organizations!!.size)
    }

    @Test
    fun aRememberedUserIsRemovedAndAnotherAccountStartsAtTheOrganizationCheck() {
        val login = openSignIn().get()
        val list = userList(login)
        // A long click reveals the row's delete view. idle runs the pending main-looper work
        // before the row is laid out and looked up again.
        list.row("Dana Miller").performLongClick()
        SignInScreens.idle()
        list.row("Dana Miller").findViewById<View>(R.id.delete)!!.performClick()
        waitFor("the list without the user") { list.rows() == listOf("Another account") }
        // Removing the row also empties the repository's cache of users.
        assertEquals(emptyList<Long>(), getUserRepository().cachedUsers!!.map { it.id })

        // Another account skips the password screen and starts at the organization input.
        list.row("Another account").performClick()
        waitFor("the organization check") { login.shown(R.id.org_input) }
    }
}
