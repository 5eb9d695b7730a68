/*
 * Re-reads the cached users whenever trigger is set and emits them in reversed order through
 * userResult; user is a plain field that callers set.
 */
package app.login.returnlogin.listener

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.user.model.User
import app.org.repository.getUserRepository

class ReturnLoginViewModel : ViewModel() {

    val userRepository by lazy { getUserRepository() }
    val trigger = MutableLiveData<Void?>()

    val userResult = trigger.switchMap {
        liveData {
            val cachedList = userRepository.getCachedUsers()
            // A null cache becomes an empty list, so observers never receive null.
            if (cachedList == null) emit(emptyList())
            else emit(cachedList.asReversed())
        }
    }

    var user: User? = null
}
