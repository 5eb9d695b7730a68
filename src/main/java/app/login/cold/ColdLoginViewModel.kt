/*
 * Backs a username-and-password login screen. Setting loginTrigger runs the repository login in a
 * coroutine-backed liveData, and loginResult emits the resulting Resource; each new trigger
 * switches to a fresh call and drops the previous one. loginEnabled is a mediator that listens to
 * username and password through two observer objects that receive this view model.
 */
package app.login.cold

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.core.Resource
import app.org.repository.OrgRepository
import app.org.repository.UserRepository
import app.org.repository.getAppUserDao
import app.org.repository.getUserRepository
import app.user.model.User

class ColdLoginViewModel : ViewModel() {

    private val loginUseCase: UserRepository by lazy { getUserRepository() }
    private val organizationRepository: OrgRepository by lazy { getAppUserDao() }

    // Input values
    val username = MutableLiveData("")
    val password = MutableLiveData("")

    // Output values
    val loginEnabled = MediatorLiveData<Boolean>()
    val rememberMe = MutableLiveData(true)
    val loginTrigger = MutableLiveData<Void>()
    val loginResult: LiveData<Resource<User>> = loginTrigger.switchMap {
        liveData {
            // The !! operators throw if any input holds null; the initial values "" and true
            // prevent that unless a caller sets null.
            emit(loginUseCase.loginUser(username.value!!, password.value!!, rememberMe.value!!))
        }
    }

    init {

        loginEnabled.addSource(username, ColdLoginNoticeObserver(this))
        loginEnabled.addSource(password, ColdLoginSuccessObserver(this))
    }

    /**
     * Detaches the two sources registered in init so the mediator no longer watches the inputs
     * once the model is cleared.
     */
    public override fun onCleared() {
        loginEnabled.removeSource(username)
        loginEnabled.removeSource(password)
    }

    fun updateLoginEnabled() {
        // True only when both fields are non-null and non-empty, so "bob" and "" gives false.
        loginEnabled.value = !username.value.isNullOrEmpty() && !password.value.isNullOrEmpty()
    }
}
