/*
 * Keeps the check-in sheet's state as pairs of trigger and result LiveData: setting a trigger's
 * value makes its mapped LiveData run again with that value. The kid's status comes from a
 * repository built from three REST services. updateProfile merges an edited form into the loaded
 * profile and republishes it through profileTrigger. The close and reload pairs pass simple values
 * through.
 */
package app.daycare.checkin.sheet

import anc.feature.daycare.repository.service.resp.Address
import anc.feature.daycare.repository.service.resp.FirstContact
import anc.feature.daycare.repository.service.resp.RespProfile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.core.Resource
import app.daycare.api.KidProfileApi
import app.daycare.api.ReasonApi
import app.daycare.api.RegistrationApi
import app.daycare.repository.KidCheckInRepository
import app.daycare.repository.KidCheckInRepositoryImpl
import app.daycare.kid.profile.edit.ProfileForm
import app.restclient.ApiFactory

class KidCheckInViewModel : ViewModel() {

    /**
     * Built on first access, so no REST service is fetched until something first uses the
     * repository, such as a status load.
     */
    private val service: KidCheckInRepository by lazy {
        val kidService = ApiFactory.fetch(RegistrationApi::class.java)
        val kidProfileService = ApiFactory.fetch(KidProfileApi::class.java)
        val orgReasonService = ApiFactory.fetch(ReasonApi::class.java)
        KidCheckInRepositoryImpl(
                kidService,
                kidProfileService,
                orgReasonService
        )
    }
    val closeTrigger = MutableLiveData<Void>()
    /**
     * Read at the moment closeTrigger is set, so assign it before triggering; later changes are
     * not emitted until the next trigger.
     */
    var closeRequested = false
    val closeProfileLiveData = closeTrigger.switchMap {
        liveData { emit(closeRequested) }
    }

    val checkInDetailsTrigger = MutableLiveData<CheckInParams>()

    /**
     * Each new CheckInParams starts a fresh load, and switchMap drops the previous inner LiveData,
     * so a slower earlier result is not delivered.
     */
    val checkInDetailsLiveData: LiveData<Resource<RegistrationState>> =
            checkInDetailsTrigger.switchMap { params ->
                liveData {
                    emit(
                            service.loadKidStatus(
                                    params.kid,
                                    params.date
                            )
                    )
                }
            }

    val profileTrigger = MutableLiveData<RespProfile>()

    val updatedProfileLiveData = profileTrigger.switchMap { profile ->
        liveData { emit(profile) }
    }

    /**
     * Applies a saved profile edit (first contact and address) to the loaded profile and shows it on the sheet.
     */
    fun updateProfile(form: ProfileForm) {
        // Has a value only after the status load has run under an observer; with nothing loaded or
        // no profile in the data, the edit is ignored.
        val profile = checkInDetailsLiveData.value?.data?.profile ?: return
        // The state prefers the code: a code of "CA" is used as is, while an empty code falls back
        // to the free-text addressState.
        profileTrigger.value = profile.copy(
            firstContact = FirstContact(form.firstName, form.lastName, form.phoneNumber),
            address = Address(form.addressStreet1, form.addressStreet2, form.addressCountryCode, form.addressCity,
                if (form.addressStateCode.isEmpty()) form.addressState else form.addressStateCode, form.addressZip)
        )
    }

    val reloadTrigger = MutableLiveData<String>()

    val reloadResultsLiveData = reloadTrigger.switchMap { value ->
        liveData { emit(value) }
    }
}
