/*
 * Provides the in-app login path that needs no browser step. launch navigates inside the
 * fragment's navigation graph, going to cold login when there is no last user and to hot login for
 * a returning one. authLauncher is ignored, and awaitSession succeeds at once with no user.
 * observeLogin always emits an error, because this way never produces an activity result to read.
 */
package app.login.way

import anc.feature.user.view.login.returnLogin.ReturnLoginFragment
import anc.feature.user.view.login.validate.OrgValidateFragment
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.core.Resource
import app.error.ErrorInfo
import lib.core.logger.TimberLogger
import app.user.model.User
import com.pelvivio.anetcheckin.R

class NativeLoginWay(tag: String = "native")
    : LoginWay {
    override fun launch(lastUser: User?, fragment: Fragment, authLauncher: ActivityResultLauncher<Intent>?) {
        val controller: NavController = NavHostFragment.findNavController(fragment)
        // A null lastUser picks the cold-login route; the logger classes only label the log line.
        val action = if (lastUser == null) {
            TimberLogger.forClass(OrgValidateFragment::class.java)
                .info("Validate OrgId, and go to cold user login.")
            R.id.user_action_user_orgvalidatefragment_to_user_coldloginfragment
        } else {
            TimberLogger.forClass(ReturnLoginFragment::class.java)
                .info("Choose a user to hot login.")
            R.id.user_action_user_returnloginfragment_to_user_hotloginfragment
        }
        // The null arguments, options and extras leave the action's own defaults in effect.
        controller.navigate(action, null, null, null)
    }

    /**
     * There is nothing to prepare, so tryColdLogin returns this way right away.
     */
    override suspend fun awaitSession(): Resource<User> {
        return Resource.success(null)
    }

    override fun observeLogin(result: ActivityResult): LiveData<Resource<User>> {
        // Emits a single native-login error to whoever observes it.
        return liveData{
            val info = ErrorInfo(R.string.user_native_login_error_1, null)
            emit(Resource.error(info))
        }
    }
}
