/*
 * Drives a login for an already known user held in hotLoginUser, plus loading of organization
 * modules. Setting loginTrigger calls loginUser and emits through loginResult. Setting
 * organizationRefreshTrigger refreshes the session and then loads the modules, emitting through
 * organizations. hotLoginUser must be assigned before the first login trigger, or the lateinit
 * access throws.
 */
package app.login.hot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import anc.feature.user.api.data.OrgModule
import app.core.Resource
import app.core.Status
import app.org.repository.OrgRepository
import app.org.repository.UserRepository
import app.org.repository.getAppUserDao
import app.org.repository.getUserRepository
import app.user.model.User

class HotLoginViewModel : ViewModel() {

    private val loginUseCase: UserRepository by lazy { getUserRepository() }
    private val organizationRepository: OrgRepository by lazy { getAppUserDao() }

    // Input values
    lateinit var hotLoginUser: User
    val username = MutableLiveData("")
    val rememberMe = MutableLiveData(true)

    // Output values
    val loginTrigger = MutableLiveData<Void>()
    val loginResult: LiveData<Resource<User>> = loginTrigger.switchMap {
        liveData {
            // Passes hotLoginUser's username first and the value of the username input second.
            val result = loginUseCase.loginUser(hotLoginUser.username, username.value!!, rememberMe.value!!)
            emit(result)
        }
    }

    val organizationRefreshTrigger = MutableLiveData<Void>()
    val organizations: LiveData<Resource<List<OrgModule>>> = organizationRefreshTrigger.switchMap {
        liveData {
            // The session is refreshed first, so modules are loaded only when the refresh is not
            // in ERROR status; any other status counts as success.
            val user = organizationRepository.refreshSession()
            @Suppress("UNCHECKED_CAST")
            val result = if (Status.ERROR != user.status) {
                organizationRepository.loadOrgModules()
            } else {
                // Generic types are erased, so this cast does not check the payload at runtime and
                // the error Resource is forwarded as is.
                user as Resource<List<OrgModule>>
            }
            emit(result)
        }
    }
}
