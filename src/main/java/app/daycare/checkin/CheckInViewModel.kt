/*
 * Holds two independent trigger and result pairs, one for check-in and one for check-out; each
 * passes a CheckInOutRequest's kid, pickup person, notes text and signature bitmap to the
 * repository and emits its single result.
 */
package app.daycare.checkin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.daycare.api.RegistrationApi
import app.daycare.repository.CustomerRepositoryImpl
import app.daycare.repository.KidCheckInService
import app.restclient.ApiFactory

class CheckInViewModel : ViewModel() {
    /**
     * Created lazily on first use and shared by both flows.
     */
    private val repository: KidCheckInService by lazy {
        CustomerRepositoryImpl(
            ApiFactory.fetch(
                RegistrationApi::class.java
            )
        )
    }

    val checkInTrigger = MutableLiveData<CheckInOutRequest>()
    val checkInResults =
        checkInTrigger.switchMap { request -> liveData { emit(repository.checkIn(request.kid, request.pickUpPerson, request.parentNotesText, request.signatureBitmap)) } }

    val checkOutTrigger = MutableLiveData<CheckInOutRequest>()
    val checkOutResults =
        checkOutTrigger.switchMap { request -> liveData { emit(repository.checkOut(request.kid, request.pickUpPerson, request.parentNotesText, request.signatureBitmap)) } }

}
