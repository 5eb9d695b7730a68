/*
 * Runs two kiosk check-in pipelines keyed by a Long id. Posting to customerIdTrigger loads that
 * id's registrations as of the current time. Posting to checkInTrigger loads them and then submits
 * a check-in for all of them. Each pipeline sets the shared loading state around its work and
 * emits the id paired with the outcome, so observers can match results to requests. programIds
 * must be assigned before either trigger fires.
 */
package app.daycare.kiosk.filter

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.liveData
import anc.feature.daycare.api.data.ProgramRegistration
import anc.feature.daycare.repository.domain.kiosk.RespKioskCheckIn
import app.core.Resource
import app.core.Status
import app.daycare.api.KioskApi
import app.daycare.api.KidProfileApi
import app.daycare.api.ReasonApi
import app.daycare.api.RegistrationApi
import app.daycare.repository.KidCheckInRepository
import app.daycare.repository.KidCheckInRepositoryImpl
import app.daycare.repository.KioskRepository
import app.daycare.repository.KioskRepositoryImpl
import app.error.ErrorInfo
import app.error.ResourceErrorInfo
import app.restclient.ApiFactory
import app.state.StateViewModel
import lib.core.module.registry.ModuleRegistry
import java.util.Calendar

class KioskBarcodeScannerViewModel: StateViewModel() {

    /**
     * Read once when the view model is created, so later changes to the stored preference are not
     * seen by this instance.
     */
    val fastModeOpen: Boolean = run {
        val sp = ModuleRegistry.appModule.context.getSharedPreferences(
            "app.daycare",
            Context.MODE_PRIVATE
        )
        sp.getBoolean("SP_FAST_MODE_OPEN", false)
    }

    private val kioskRepository: KidCheckInRepository by lazy {
        KidCheckInRepositoryImpl(
            ApiFactory.fetch(RegistrationApi::class.java),
            ApiFactory.fetch(KidProfileApi::class.java),
            ApiFactory.fetch(ReasonApi::class.java)
        )
    }

    private val registrationRepository: KioskRepository by lazy {
        KioskRepositoryImpl(
            ApiFactory.fetch(KioskApi::class.java)
        )
    }

    /**
     * lateinit, so either pipeline throws UninitializedPropertyAccessException if it runs before
     * this is assigned.
     */
    lateinit var programIds: String

    val customerIdTrigger = MutableLiveData<Long>()
    /**
     * switchMap starts a fresh builder for each posted id, and only the latest builder's emission
     * reaches observers.
     */
    val registrationList: LiveData<Pair<Long, Resource<List<ProgramRegistration>>>> = customerIdTrigger.switchMap {
        setLoading(true)
        liveData {
            val list = kioskRepository.loadRegistrations(it, null, Calendar.getInstance().time, programIds, "CHECK_IN")
            emit(Pair(it, list))
            setLoading(false)
        }
    }

    val checkInTrigger = MutableLiveData<Long>()


    val checkInResult: LiveData<Pair<Long, Resource<RespKioskCheckIn?>>> = checkInTrigger.switchMap {
        setLoading(true)
        liveData {
            // Only onSuccess assigns this, so a failed load leaves it empty and ends up in the
            // error branch. For example, if id 42 loads registrations 7 and 9, loadKioskCheckIn
            // receives [7, 9] and Pair(42, result) is emitted.
            var pList = listOf<ProgramRegistration>()
            var error: ErrorInfo? = null
            kioskRepository.loadRegistrations(
                it,
                null,
                Calendar.getInstance().time,
                programIds,
                "CHECK_IN"
            )
                .onSuccess {
                    pList = it
                }
                .onError {
                    error = it
                }

            var result: Resource<RespKioskCheckIn?>
            if (pList.isEmpty()) {
                // no registrations: report the load error, or code 4009 if there was none
                result = Resource(
                    Status.ERROR, null,
                    error ?: ResourceErrorInfo(4009, null)
                )
            } else {
                // check in all registrations found for the customer
                result = registrationRepository.loadKioskCheckIn(pList.map { it.registrationId })
            }

            emit(Pair(it, result))
            setLoading(false)
        }
    }

    /**
     * liveData builder blocks run on the main dispatcher by default, so setting the value directly
     * works from both the switchMap lambdas and the builders.
     */
    override fun setLoading(status: Boolean) { loading.value = status }

}
