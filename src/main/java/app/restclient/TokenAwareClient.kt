/*
 * Wraps a suspending request so that a 401 ApiException triggers a session check through the
 * registered UserManager and, if that check passes, one replay of the request. When the check
 * fails or a 401 repeats, it broadcasts the logout action, sets the toast manager's suppressed
 * flag, shows a session-timeout message and rethrows. Any other exception passes through
 * unchanged.
 */
package app.restclient

import android.content.Intent
import app.error.ApiException
import app.logging.api.LoggerFactory
import app.ui.ToastManager
import app.user.auth.UserManager
import lib.core.logger.TimberLogger
import lib.core.module.registry.ModuleRegistry

class TokenAwareClient<T>(retries: Int = 0) {
    var refreshCount = 0
    var maxRetries = 1

    init {
        // The constructor value replaces the initializer of 1 and is capped at 2. The default 0
        // gives one refresh attempt, and 5 gives three.
        maxRetries = 2.coerceAtMost(retries)
    }

    suspend fun call(request: suspend () -> T): T{
        return try {
            request()
        } catch (ex: Exception) {
            if (ex is ApiException && ex.code == ERROR_CODE_401) {
                // A 401 that comes after a refresh and retry means the renewed session was
                // rejected too, so the client gives up here.
                if (refreshCount >= 1) {
                    // Give up
                    ModuleRegistry.appModule.context.sendBroadcast(Intent().apply {
                        action = LOGOUT_MESSAGE_ACTION
                    })
                    ToastManager.instance.suppressed = true
                    ToastManager.instance.showSessionTimeout()
                    throw ex
                }
                TimberLogger.forClass(TokenAwareClient::class.java).error(ex , "TokenAwareClient should do refresh token.")
                val isRetry = retryRefreshToken()
                if (!isRetry) {
                    ModuleRegistry.appModule.context.sendBroadcast(Intent().apply {
                        action = LOGOUT_MESSAGE_ACTION
                    })
                    ToastManager.instance.suppressed = true
                    ToastManager.instance.showSessionTimeout()
                    throw ex
                }
                refreshCount++
                TimberLogger.forClass(TokenAwareClient::class.java).info("Retry call service.")
                // This recursive replay runs with refreshCount at 1, so a repeated 401 takes the
                // give-up branch above.
                return call(request)
            }
            throw ex
        }
    }
    /**
     * Maps the session check to a code: 0 for an active user, 2 when the check itself fails with a
     * 401, and 1 for an inactive user or any other exception.
     */
    suspend fun refreshToken(): Int {
        return try {
            val userManager = ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager
            if (userManager.isUserActive()) {
                0
            }
            else {
                1
            }
        }
        catch (e: Exception) {
            if (e is ApiException && e.code == ERROR_CODE_401) {
                2
            }
            else {
                1
            }
        }
    }

    suspend fun retryRefreshToken(): Boolean {
        LoggerFactory.getInstance().info(TokenAwareClient::class.java, "Retry refresh token $maxRetries times.")
        // A negative constructor argument makes maxRetries negative, which skips the check and
        // reports success.
        if (maxRetries < 0) {
            return true;
        }
        var retries = 0
        var isTokenValid = -1
        do {
            LoggerFactory.getInstance().info(TokenAwareClient::class.java, "[$retries] Retry refresh token send request...")
            isTokenValid = refreshToken()
            // Code 2 stops the loop just as success does. Only code 1 is retried, for maxRetries +
            // 1 attempts in total: three when maxRetries is 2.
            if (isTokenValid == 0 || CHECK_CODEAUTHEXPIRYREQUEST == isTokenValid) {
                break;
            }
            retries++
        } while (retries <= maxRetries)
        return isTokenValid == 0
    }

    companion object {
        private val ERROR_CODE_401 = 401
        private val CHECK_CODEAUTHEXPIRYREQUEST =2
        private const val LOGOUT_MESSAGE_ACTION = "action_logout"
    }

}
