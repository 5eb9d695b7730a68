/*
 * Turns each id-and-type pair set on the trigger into one repository lookup, whose single result
 * is exposed as LiveData.
 */
package app.daycare.absent.reason

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.daycare.api.RegistrationApi
import app.daycare.repository.CustomerRepositoryImpl
import app.daycare.repository.KidCheckInService
import app.restclient.ApiFactory

class AbsentReasonViewModel : ViewModel() {
    private val repository: KidCheckInService by lazy {
        CustomerRepositoryImpl(ApiFactory.fetch(RegistrationApi::class.java))
    }
    val absentResultTrigger = MutableLiveData<Pair<Long, String>>()
    /**
     * switchMap forwards only the result for the latest pair, and nothing loads until
     * absentResults has an active observer.
     */
    val absentResults =
            absentResultTrigger.switchMap { (id, type) -> liveData { emit(repository.loadKidByCode(id, type)) } }

}
