/*
 * Runs login through a browser with a second factor. awaitSession must succeed first: it fetches
 * the organization's settings into config, which buildAuthUrl reads. launch builds the auth URL,
 * adding the last user's name when one is present, and starts the browser intent through
 * authLauncher. observeLogin then takes the returned ActivityResult, reads its "code" extra and
 * passes it to the user repository, whose loaded User is emitted.
 */
package app.login.way

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import anc.feature.user.repository.service.resp.RespKeycloak
import app.core.Resource
import app.dialog.DialogHelper
import app.error.ErrorInfo
import lib.core.logger.TimberLogger
import app.org.repository.getUserRepository
import app.org.repository.getAppUserDao
import app.user.model.User
import com.pelvivio.anetcheckin.R
import com.pelvivio.appauth.BrowserIntentBuilder

class TwoFactorLoginWay(tag: String = "keycloak")
    : LoginWay {

    private val codeVerifierLazy = lazy { getUserRepository() }

    private val loginServiceLazy = lazy { getAppUserDao() }

    /**
     * Set only by a successful awaitSession; reading it earlier, as launch does through
     * buildAuthUrl, throws UninitializedPropertyAccessException.
     */
    private lateinit var config: RespKeycloak

    override fun launch(lastUser: User?, fragment: Fragment, authLauncher: ActivityResultLauncher<Intent>?) {
        val context = fragment.requireContext()
        try {
            val builder = BrowserIntentBuilder(context, buildAuthUrl(lastUser?.username))
            // With a null authLauncher nothing is started and no error is shown.
            authLauncher?.launch(builder.build())
        } catch (ex: ActivityNotFoundException) {
            TimberLogger.forClass(TwoFactorLoginWay::class.java)
                .error(ex, "No browser installed in current device, MFA login doesn't supported.")
            DialogHelper.Companion(null).showAlert(
                context, null,
                context.getString(R.string.user_mfa_no_browser), false, false,
                context.getString(R.string.ok), null, null, null, null
            )
        }
    }

    override fun observeLogin(result: ActivityResult): LiveData<Resource<User>> {
        return liveData {
            // Any result code other than OK, such as the user backing out, emits an error with
            // code 0 and no message.
            if (result.resultCode == Activity.RESULT_OK) {
                val code = result.data?.getStringExtra("code")
                if (null == code) {
                    val info = ErrorInfo(0, "2fa get code failed!")
                    emit(Resource.error(info))
                } else {
                    val coder = codeVerifierLazy.value
                    // The repository's Resource is emitted as is, whether it holds a success or an
                    // error.
                    emit(coder.loadUser(code))
                }
            } else {
                val info = ErrorInfo(0, null)
                emit(Resource.error(info))
            }
        }
    }

    override suspend fun awaitSession(): Resource<User> {
        // always ensure KeyCloak Info loaded
        val org = loginServiceLazy.value.organization!!
        // Fetched on every call, so config always holds the latest answer from the server.
        val result = loginServiceLazy.value.fetchKeycloakInfo(org)

        var error: ErrorInfo? = null
        result.onSuccess {
            config = it
        }
        result.onError {
            error = it
        }
        // A success carries no user; it only signals that config is ready for launch.
        return if (null != error) {
            Resource.error(error!!)
        } else {
            Resource.success(null)
        }
    }

    private fun buildAuthUrl(username: String?): String {
        // A null or empty username leaves out account_name; otherwise the name is URI-encoded, so
        // "a b" becomes "a%20b". Each parameter is joined with "&", so the endpoint must already
        // contain a query part.
        return if (username.isNullOrEmpty()) {
            "${config.keycloakAuthEndpoint}" +
                    "&redirect_uri=com.pelvivio.anetconnect:/callback" +
                    "&org_name=${config.orgName}" +
                    "&login_client_type=anc" +
                    "&client_id=${config.clientId}" +
                    "&error_msg="
        } else {
            "${config.keycloakAuthEndpoint}" +
                    "&account_name=${Uri.encode(username)}" +
                    "&redirect_uri=com.pelvivio.anetconnect:/callback" +
                    "&org_name=${config.orgName}" +
                    "&login_client_type=anc" +
                    "&client_id=${config.clientId}" +
                    "&error_msg="
        }
    }
}
