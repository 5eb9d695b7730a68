/*
 * Robolectric tests for the REST client against a local HttpServer. The server answers one
 * timezone path from a queue of status and body pairs, and answers an expired-token 401 once the
 * queue is empty. setUp points app_anc_server at that server, reports a network, and installs an
 * AppModule that answers UserFeatureApi with the Users fake while passing every other name to the
 * registered module. tearDown restores the module, the toast flag and the default time zone. The
 * tests call TimezoneApi through ApiFactory, directly or wrapped in TokenAwareClient, and count
 * requests, refreshes, resets and logout broadcasts.
 */
package app.restclient

import anc.feature.user.api.data.OrgModule
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import app.config.TimezoneRepositoryImpl
import app.error.ApiException
import app.network.retrofit.RetrofitClientProvider
import app.prefs.PrefsKeyValueStore
import app.timezone.TimezoneApi
import app.ui.ToastManager
import app.user.auth.UserManager
import app.user.model.Country
import app.user.model.Session
import app.user.model.Trainer
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import lib.core.module.registry.AppModule
import lib.core.module.registry.ModuleRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import retrofit2.HttpException
import java.net.InetSocketAddress
import java.util.TimeZone

/** J3 and the REST client rules: error bodies become ApiException, a 401 refreshes the token within limits or logs out, the timezone falls back. */
@RunWith(RobolectricTestRunner::class)
class RestClientTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Kept so the wrapping module can delegate to it and tearDown can put it back.
     */
    private val registered = ModuleRegistry.appModule
    private val users = Users()
    /**
     * Port 0 lets the system choose a free port, which setUp reads back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * One answer is taken per request, in order, so tests queue their answers before calling.
     */
    private val answers = ArrayDeque<Pair<Int, String>>()
    private var requests = 0
    /**
     * Saved before syncTimezone can change the JVM default, and restored in tearDown.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        server.createContext("/12/rest/v1/organization/timezone") { exchange ->
            requests++
            val (code, body) = answers.removeFirstOrNull() ?: (401 to EXPIRED)
            val bytes = body.toByteArray()
            // Giving the exact body length makes the exchange send a fixed-length body.
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val retrofit = registered.getApi("RetrofitClientApi") as RetrofitClientProvider
        // The server's chosen port goes into the URL the client resolves app_anc_server to.
        retrofit.config.currentEnvironment.urls["app_anc_server"] = "http://127.0.0.1:${server.address.port}/"
        // the host reports a network, as a device would
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        ModuleRegistry.appModule = object : AppModule(app) {
            // Only UserFeatureApi is replaced; every other lookup falls through to the module kept
            // above.
            override fun getApi(name: String): Any? = if (name == "UserFeatureApi") users else registered.getApi(name)
        }
        ToastManager.instance.suppressed = false
    }

    @After
    fun tearDown() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0)
        ModuleRegistry.appModule = registered
        ToastManager.instance.suppressed = false
        TimeZone.setDefault(zone)
    }

    @Test
    fun errorBodiesBecomeApiExceptionsOtherErrorsStayHttpErrors() = runBlocking {
        // The queue is empty, so this first request gets EXPIRED.
        val api = ApiFactory.fetch(TimezoneApi::class.java)
        val e = runCatching { api.getTimezone("12") }.exceptionOrNull()
        assertTrue("$e", e is ApiException)
        assertEquals(401, (e as ApiException).code)
        // The HTTP status becomes the exception's code, and the response_message from the JSON
        // headers becomes responseMessage.
        assertEquals("Token expired", e.response.headers.responseMessage)

        // A 500 whose body is plain text rather than the JSON envelope is left as Retrofit's
        // HttpException.
        answers += 500 to "Internal error"
        val plain = runCatching { api.getTimezone("12") }.exceptionOrNull()
        assertTrue("$plain", plain is HttpException)
    }

    @Test
    fun a401RefreshesTheTokenOnceAndRetries() = runBlocking {
        answers += 401 to EXPIRED
        answers += 200 to tokyo()
        // After the queued 401 the client refreshes through isUserActive and repeats the call, and
        // the repeat gets the Tokyo answer.
        val resp = TokenAwareClient<Any>().call { ApiFactory.fetch(TimezoneApi::class.java).getTimezone("12") }
        assertTrue("$resp", resp.toString().contains("Tokyo"))
        // Two requests were made: the rejected one and the retry.
        assertEquals(2, requests)
        assertEquals(1, users.refreshes)
        assertTrue(logouts().isEmpty())
    }

    @Test
    fun refreshAttemptsAreCappedAndAFailedRefreshLogsOut() {
        users.active = { false }
        // A limit of 0 still makes one refresh before logging out, and a limit of 5 stops after 3.
        assertEquals(1, refreshesUntilLogout(TokenAwareClient(0)))
        assertEquals(3, refreshesUntilLogout(TokenAwareClient(5)))
        // a refresh the server rejects with 401 is final
        users.active = { throw ApiException(401, anc.foundation.restclient.Resp(null, anc.foundation.restclient.RespHeader("4010", "expired", null))) }
        assertEquals(1, refreshesUntilLogout(TokenAwareClient(5)))
        // after one good refresh, a second 401 gives up
        users.active = { true }
        // Every request now gets a 401, so the first refresh succeeds, the retry is rejected
        // again, and no second refresh follows.
        assertEquals(1, refreshesUntilLogout(TokenAwareClient(5)))

        // One logout broadcast for each of the four calls above.
        assertEquals(4, logouts().size)
        // The logouts left toasts suppressed, although setUp cleared the flag.
        assertTrue(ToastManager.instance.suppressed)
        // The logout broadcast is handled on the main looper, so resets are only counted once the
        // looper has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("the logout receiver resets the session", 4, users.resets)
    }

    @Test
    fun timezoneFallsBackToUsPacificAndIsKeptPerOrganization() = runBlocking {
        assertEquals("US/Pacific", Timezone.current().timezoneId)
        // Both syncs below share this store, so the second can keep what the first saved.
        val store = PrefsKeyValueStore(app.getSharedPreferences("timezone_12_false", 0))

        answers += 200 to tokyo()
        TimezoneRepositoryImpl(store).syncTimezone()
        assertEquals("Asia/Tokyo", Timezone.current().timezoneId)
        // A successful sync also changes the JVM default zone, which is why tearDown restores it.
        assertEquals("Asia/Tokyo", TimeZone.getDefault().id)

        // a failed fetch keeps the stored zone
        answers += 500 to "down"
        TimezoneRepositoryImpl(store).syncTimezone()
        assertEquals("Asia/Tokyo", Timezone.current().timezoneId)
    }

    /**
     * Returns how many refreshes one call made before it failed. The call must end in an
     * ApiException with code 401, and a normal return fails the test.
     */
    private fun refreshesUntilLogout(client: TokenAwareClient<Any>): Int {
        val before = users.refreshes
        try {
            runBlocking { client.call { ApiFactory.fetch(TimezoneApi::class.java).getTimezone("12") } }
            fail("no logout")
        } catch (e: ApiException) {
            assertEquals(401, e.code)
        }
        return users.refreshes - before
    }

    /**
     * Logouts are seen as broadcasts with action action_logout, recorded on the application's
     * shadow.
     */
    private fun logouts() = shadowOf(app).broadcastIntents.filter { it.action == "action_logout" }

    private fun tokyo() = """{"body":{"timezone":"Tokyo","original_time":"2024-05-01 09:00:00"},"headers":{"response_code":"0000","response_message":"OK"}}"""

    /** The signed-in user as UserManager gives it: organisation 12, a token refresh by isUserActive. */
    private class Users : UserManager {
        /**
         * Decides the outcome of each refresh; tests replace it so that refreshes fail, succeed or
         * throw.
         */
        var active: () -> Boolean = { true }
        /**
         * Counts isUserActive calls, which the tests read as refresh attempts.
         */
        var refreshes = 0
        /**
         * Counts initialize calls, which the logout receiver makes when it resets the session.
         */
        var resets = 0

        override fun initialize(context: Context?) {
            resets++
        }

        override fun signIn(activity: Activity?) {}

        override fun signOut(activity: Activity?) {}

        override suspend fun isUserActive(): Boolean {
            refreshes++
            return active()
        }

        override fun getSession(): Session? = null

        override fun createLoginIntent(activity: Activity?): Intent? = null

        override fun getUserName(): String? = null

        override fun getCountries(): List<Country>? = null

        override fun getOrganizations(): List<OrgModule>? = null

        /**
         * Organization id 12 matches the server path and the id passed to getTimezone.
         */
        override fun getTrainer(): Trainer = Trainer("12", false, null)
    }

    private companion object {
        /**
         * The body the server sends for an expired token and for any request with no queued
         * answer.
         */
        const val EXPIRED = """{"headers":{"response_code":"4010","response_message":"Token expired"}}"""
    }
}
