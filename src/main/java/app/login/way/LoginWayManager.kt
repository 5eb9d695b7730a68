/*
 * Chooses which LoginWay the app uses for the current organization. loadLoginWays resets to the
 * native way, then switches currentWay to TwoFactorLoginWay when the dao's result for the
 * organization contains "keycloak", and keeps any failure in lastError. tryColdLogin reuses that
 * shared state: it reloads only after a failed load, then awaits the chosen way's session and
 * returns that way on success.
 */
package app.login.way

import app.core.Resource
import app.error.ErrorInfo
import app.org.repository.getAppUserDao

class LoginWayManager {

    private val loginServiceLazy = lazy { getAppUserDao() }

    private var keycloakWay: LoginWay? = null

    private val nativeWayLazy = lazy<LoginWay> { NativeLoginWay() }

    /**
     * Starts as the native way, so tryColdLogin can succeed even before loadLoginWays has run.
     */
    var currentWay: LoginWay = nativeWayLazy.value
        private set

    private var lastError: ErrorInfo? = null

    suspend fun loadLoginWays(): Resource<Any?> {
        // Clearing state first means a failed or changed load never leaves a stale two-factor way
        // selected.
        lastError = null

        keycloakWay = null
        currentWay = nativeWayLazy.value

        val trainer = loginServiceLazy.value.organization
            ?: return Resource.success(null)

        val result = loginServiceLazy.value.loadCountryNames(trainer)

        result.onSuccess {
            // For example, a result containing "keycloak" selects TwoFactorLoginWay, and any other
            // result leaves native as current.
            keycloakWay = if (it.contains("keycloak")) {
                TwoFactorLoginWay()
            } else {
                null
            }
            if (keycloakWay != null) {
                currentWay = keycloakWay!!
            }
        }

        result.onError {
            lastError = it
        }
        return if (null != lastError) {
            Resource.error(lastError!!)
        } else {
            Resource.success(null)
        }
    }

    suspend fun tryColdLogin() : Resource<LoginWay> {
        // A failed earlier load is retried once, and if it fails again that error is returned
        // without awaiting a session.
        if (null != lastError) {
            // Refresh currentWay
            loadLoginWays()
            if (null != lastError) {
                return Resource.error(lastError!!)
            }
        }
        val result = currentWay.awaitSession()
        var error: ErrorInfo? = null
        result.onError {
            error = it
        }
        return if (null != error) {
            Resource.error(error!!)
        } else {
            Resource.success(currentWay)
        }
    }
}
