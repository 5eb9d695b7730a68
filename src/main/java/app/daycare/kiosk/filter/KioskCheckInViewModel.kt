/*
 * Tracks which registration ids the user has ticked and submits a check-in for an id list posted
 * to pendingCheckIn. The result is emitted paired with the Long that was posted alongside the
 * list.
 */
package app.daycare.kiosk.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.liveData
import anc.feature.daycare.repository.domain.kiosk.RespKioskCheckIn
import app.core.Resource
import app.daycare.api.KioskApi
import app.daycare.repository.KioskRepository
import app.daycare.repository.KioskRepositoryImpl
import app.restclient.ApiFactory
import app.state.StateViewModel

class KioskCheckInViewModel: StateViewModel() {
    private val kioskRepository: KioskRepository by lazy {
        KioskRepositoryImpl(
            ApiFactory.fetch(KioskApi::class.java)
        )
    }

    @JvmField val selectedIds: MutableSet<Long> = mutableSetOf()
    @JvmField val canCheckIn = MutableLiveData<Boolean>()


    /**
     * Set semantics make repeated checks harmless. Checking 5, checking 8 and unchecking 5 leaves
     * {8} with canCheckIn true, and unchecking 8 then sets it false.
     */
    fun setRegistrationSelected(checked: Boolean, id: Long) {
        if (checked) {
            selectedIds.add(id)
        } else {
            selectedIds.remove(id)
        }
        this.canCheckIn.value = selectedIds.isNotEmpty()
    }

    @JvmField val pendingCheckIn = MutableLiveData<Pair<Long, List<Long>>>()
    /**
     * Uses only the posted pair and never reads selectedIds, so the caller must pass the ids
     * itself. A newly posted pair replaces the earlier request.
     */
    @JvmField val checkInResult: LiveData<Pair<Long, Resource<RespKioskCheckIn?>>> = pendingCheckIn.switchMap {
        loading.value = true
        liveData {
            val result = kioskRepository.loadKioskCheckIn(it.second)
            emit(Pair(it.first, result))
            loading.value = false
        }
    }
}
