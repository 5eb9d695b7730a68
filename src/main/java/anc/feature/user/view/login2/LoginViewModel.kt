/*
 * Holds the sign-in state as LiveData. An event set on orgValidatedEvent, userSelection or
 * submitEvent starts a fresh coroutine block through switchMap. These blocks share one
 * LoginWayManager, so loadLoginWays fills loginWays before tryColdLogin uses the manager's current
 * way. Two observeForever registrations made in init are removed in onCleared.
 */
package anc.feature.user.view.login2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.core.Resource
import app.core.Status
import app.livedata.DistinctLiveData
import app.login.way.LoginWay
import app.login.way.LoginWayManager
import app.org.repository.OrgRepository
import app.org.repository.getAppUserDao
import app.org.repository.getUserRepository
import app.resource.retry.OneShot
import app.user.model.Trainer
import app.user.model.User

/**
 * State of the sign-in flow shared by LoginHomeBaseActivity and its fragments: the step, the
 * remembered users, the organization and its trainer flag, the login way and its outcome.
 */
class LoginViewModel : ViewModel() {

    /**
     * Neither lazy value is built until its .value is first read. After that, every caller gets
     * the same instance.
     */
    @JvmField val orgRepository: Lazy<OrgRepository> = lazy { getAppUserDao() }
    @JvmField val loginWayManager: Lazy<LoginWayManager> = lazy { LoginWayManager() }

    /** Opened to sign in another user: back closes the screen and the organization check comes first. */
    @JvmField var isSwitchingUser = false

    @JvmField val step = MutableLiveData<LoginStep>()

    /** The users remembered on this device. */
    @JvmField val userList: LiveData<List<User>?> = liveData { emit(getUserRepository().getCachedUsers()) }

    /** The returning user the login way signs in. */
    @JvmField val selectedUser = MutableLiveData<User?>()

    @JvmField val selectedOrganization = MutableLiveData<Trainer>()
    @JvmField val validationFinished = MutableLiveData<Boolean>()
    @JvmField val resetEvent = MutableLiveData<Boolean>()

    /** The trainer switch: the organization is a trainer site. */
    @JvmField val switchChecked = DistinctLiveData<Boolean>()
    /**
     * The same object as switchChecked, exposed once as mutable and once as read-only. A write
     * through trainerData is exactly what isTrainer reports.
     */
    @JvmField val trainerData: MutableLiveData<Boolean> = switchChecked
    @JvmField val isTrainer: LiveData<Boolean> = switchChecked
    /**
     * True only while the step is ORG_VALIDATE. Nothing is emitted before step has a value.
     */
    @JvmField val switchEnabled: LiveData<Boolean> = step.map { it == LoginStep.ORG_VALIDATE }

    /** A valid organization loads its login ways: the outcome, and the ways known since. */
    @JvmField val orgValidatedEvent = MutableLiveData<Void?>()
    /**
     * Each value set on orgValidatedEvent calls the mapper again and switches to the LiveData it
     * returns, dropping the previous source. This holds even for a repeated null.
     */
    @JvmField val loginWayResult: LiveData<Resource<Any?>> = CoroutineMapper<Void?, Any>(this).let { mapper ->
        @Suppress("UNCHECKED_CAST")
        orgValidatedEvent.switchMap { mapper.apply(it) as LiveData<Resource<Any?>> }
    }
    @JvmField val loginWays = MutableLiveData<List<LoginWay>>()

    /** A returning user was picked, or the organization's sign-in was asked for: the way to sign in. */
    @JvmField val userSelection = MutableLiveData<Void?>()
    @JvmField val submitEvent = MutableLiveData<Void?>()
    /**
     * Either event sets the mediator, and each setting starts a new block that replaces the one
     * before. tryColdLogin runs after the load whatever its status; after a failed load, loginWays
     * is empty.
     */
    @JvmField val loginState: LiveData<OneShot<Resource<LoginWay>>> = MediatorLiveData<Void?>().apply {
        addSource(userSelection) { value = it }
        addSource(submitEvent) { value = it }
    }.switchMap {
        liveData {
            loadLoginWays()
            emit(OneShot(loginWayManager.value.tryColdLogin()))
        }
    }

    /** Loads the organization's login ways; the way found is kept in loginWays. */
    suspend fun loadLoginWays(): Resource<Any?> {
        val manager = loginWayManager.value
        val result = manager.loadLoginWays()
        // A success keeps exactly one way, the manager's current one, and any other status clears
        // the list. setValue requires the main thread, which is the default dispatcher of the
        // liveData block in loginState.
        loginWays.value = if (result.status == Status.SUCCESS) listOf(manager.currentWay) else emptyList()
        return result
    }

    /**
     * Kept in fields because observeForever has no lifecycle, so onCleared must remove these same
     * instances.
     */
    private val trainerOfOrganization = ResultValueObserver(this)
    private val trainerReset = ClearFlagObserver(this)

    init {
        selectedOrganization.observeForever(trainerOfOrganization)
        resetEvent.observeForever(trainerReset)
    }

    override fun onCleared() {
        selectedOrganization.removeObserver(trainerOfOrganization)
        resetEvent.removeObserver(trainerReset)
    }

    fun setStep(value: LoginStep) {
        step.value = value
    }

    /** The browser sign-in succeeded: clears the error and goes on as onLoginCompleted. */
    fun clearError() {
        // Set before the step changes, so observers of validationFinished see it before site
        // choice starts.
        validationFinished.value = true
        onLoginCompleted()
    }

    /** Signed in: the site and workstation are chosen next. */
    fun onLoginCompleted() {
        setStep(LoginStep.CHOOSE_SITE)
    }
}
