/*
 * Drives the sign-in screens the way a user would. Screens are opened with the intents the app
 * itself builds, and every tap or typed text is followed by running the main looper. waitFor keeps
 * running the looper until a condition holds, so replies from request threads get delivered.
 * Activity and RecyclerView extensions find views by id, read list rows as text and follow
 * activities started for a result. The user manager is always fetched from the module registry, so
 * it reflects a registry that dashboardStandIn has replaced.
 */
package app.login

import anc.feature.user.view.login.LoginHomeActivity
import anc.feature.user.view.login.site.ChooseSiteActivity
import anc.foundation.resources.widget.view.InputView
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feature.ActivityFeature
import app.feature.DrawerListener
import app.user.auth.UserManager
import com.pelvivio.anetcheckin.R
import lib.core.module.registry.AppModule
import lib.core.module.registry.ModuleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import run.Device
import run.ScreenTexts
import run.Wait

/** Plays the user on the sign-in screens: opens them as the app does, types, taps and waits. */
object SignInScreens {

    /**
     * These are getters, not stored values, so each call sees the current application and
     * registry.
     */
    val app get() = RuntimeEnvironment.getApplication()
    val users get() = ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager

    /**
     * The dashboard's module while the dashboard is not in this build: starts DashboardActivity as
     * DashboardFeatureApi does; a registered one is used when there is.
     */
    fun dashboardStandIn() {
        // Leaves the registry alone when a dashboard module is already registered. Otherwise it
        // wraps the registry, so this object answers only the dashboard API name and every other
        // name goes to the previous module.
        val registered = ModuleRegistry.appModule
        if (registered.getApi("DashboardFeatureApi") != null) return
        val dashboard = object : ActivityFeature {
            override fun startDashboard(activity: Activity) {
                // The dashboard activity is named by a string and resolved only when it is
                // started.
                activity.startActivity(Intent().setClassName(activity, "anc.dashboard.view.dashboard.DashboardActivity"))
            }

            // No drawer host is offered.
            override fun asHost(activity: android.content.Context): DrawerListener? = null
        }
        ModuleRegistry.appModule = object : AppModule(registered.context) {
            override fun getApi(name: String): Any? = if (name == "DashboardFeatureApi") dashboard else registered.getApi(name)
        }
    }

    /** The dashboard sends a user with no session to the sign-in: the screen it opens. */
    fun openSignIn(): ActivityController<LoginHomeActivity> {
        // The network is brought up before the dashboard asks the user manager to sign in.
        Device.networkUp()
        // A bare activity asks the user manager to sign in. The intent it then starts must target
        // LoginHomeActivity.
        val dashboard = Robolectric.buildActivity(Activity::class.java).setup().get()
        users.signIn(dashboard)
        val intent = dashboard.nextStarted()!!
        assertEquals(LoginHomeActivity::class.java.name, intent.component!!.className)
        // The login screen is built from that same intent, and the looper is idled once setup
        // finishes.
        return Robolectric.buildActivity(LoginHomeActivity::class.java, intent).setup().also { idle() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The next activity started (Robolectric keeps them in two lists: both are taken). */
    fun Activity.nextStarted(): Intent? = shadowOf(app).nextStartedActivity.also { shadowOf(this).nextStartedActivityForResult }

    /** Waits (up to 10 s) for the app's requests and the main looper until [done]. */
    fun waitFor(what: String, done: () -> Boolean) = Wait.until(what, { idle() }, done)

    fun <T : View> Activity.view(id: Int): T? = findViewById(id)

    /**
     * False both when the view is missing and when it or a parent is not visible.
     */
    fun Activity.shown(id: Int): Boolean = view<View>(id)?.let { it.isShown } ?: false

    /** Types into an input and presses the keyboard's action. */
    fun Activity.type(id: Int, text: String, done: Boolean = false) {
        // The InputView wraps an EditText, and the text goes into that EditText.
        val input = view<InputView>(id)!!
        input.editText.setText(text)
        // IME_ACTION_DONE calls the input's editor action handling, as the keyboard's action key
        // does.
        if (done) input.editText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
    }

    fun Activity.tap(id: Int) {
        view<View>(id)!!.performClick()
        idle()
    }

    fun Activity.errorText(): String = view<TextView>(R.id.error_message)!!.text.toString()

    /** Lays out a list and returns its rows' texts, each row's texts joined by " / ". */
    fun RecyclerView.rows(): List<String> {
        // Measures the list at exactly 1000 by 3000 px and lays it out, so the RecyclerView
        // creates children to read. Rows that do not fit in that height are not returned.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 3000)
        return (0 until childCount).map { ScreenTexts.of(getChildAt(it)).joinToString(" / ") }
    }

    fun RecyclerView.row(text: String): View {
        val rows = rows()
        // The first row whose joined text contains the given text is used, so part of a name is
        // enough to match.
        val i = rows.indexOfFirst { it.contains(text) }
        assert(i >= 0) { "no row $text in $rows" }
        return getChildAt(i)
    }

    /**
     * The latest dialog Robolectric recorded, whether it is showing or not. The test fails if none
     * was created.
     */
    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog().also { assertNotNull("no dialog", it) }

    fun Dialog.message(): String = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** The activity the screen started for a result, opened with the intent it built. */
    fun <T : Activity> Activity.openStartedForResult(cls: Class<T>): Pair<Intent, ActivityController<T>> {
        // Takes the entry off the shadow's list, so a second call sees the next one.
        val started = shadowOf(this).nextStartedActivityForResult
        assertNotNull("nothing started for a result", started)
        assertEquals(cls.name, started.intent.component!!.className)
        // Returns the request intent together with the set-up activity, so the caller can pass the
        // activity's result back.
        return started.intent to Robolectric.buildActivity(cls, started.intent).setup()
    }

    /** Signs in with the password screen from the organization check: returns the site choice the app opens. */
    fun passwordSignIn(login: LoginHomeActivity, user: String, password: String): Pair<Intent, ActivityController<ChooseSiteActivity>> {
        // Types the organization, waits for its login ways to show the next button, then signs in
        // on the username and password screen.
        login.type(R.id.org_input, "us-anetdemo", done = true)
        waitFor("the organization's login ways") { login.shown(R.id.org_next_button) }
        login.tap(R.id.org_next_button)
        waitFor("the password screen") { login.view<View>(R.id.cold_login_button) != null }
        login.type(R.id.username_input, user)
        login.type(R.id.password_input, password)
        login.tap(R.id.cold_login_button)
        // Finishes once the login screen has started an activity for a result, and that activity
        // must be the site choice.
        waitFor("the site choice") { shadowOf(login).peekNextStartedActivityForResult() != null }
        return login.openStartedForResult(ChooseSiteActivity::class.java)
    }
}
