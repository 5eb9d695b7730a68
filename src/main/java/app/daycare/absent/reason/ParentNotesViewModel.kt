/*
 * Each ParentNotesParams set on parentNotesTrigger runs one repository call with its customer and
 * parent notes, and that result is emitted once through parentNotesResults.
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

class ParentNotesViewModel : ViewModel() {
    private val repository: KidCheckInService by lazy {
        CustomerRepositoryImpl(ApiFactory.fetch(RegistrationApi::class.java))
    }
    val parentNotesTrigger = MutableLiveData<ParentNotesParams>()
    /**
     * Only the latest request's result is forwarded, and loading starts only while
     * parentNotesResults is observed.
     */
    val parentNotesResults =
            parentNotesTrigger.switchMap { params -> liveData { emit(repository.loadKidPhoto(params.customer, params.parentNotes)) } }
}
