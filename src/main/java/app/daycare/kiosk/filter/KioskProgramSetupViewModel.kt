/*
 * Loads kiosk programs for a date range and a set of facilities, and narrows them by a search
 * keyword on a selection screen. Posting requestParams resets loading and fetches; the success and
 * error handlers write into this view model, and allPrograms is then emitted. filteredPrograms
 * merges two paths: each fresh fetch filtered by the current keyword, and each keyword change
 * filtering allPrograms. selectedPrograms and updateCounts feed the count and selection flags.
 */
package app.daycare.kiosk.filter

import anc.feature.daycare.repository.domain.kiosk.RespKioskProgram
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.daycare.api.KioskApi
import app.daycare.repository.KioskRepository
import app.daycare.repository.KioskRepositoryImpl
import app.kiosk.filter.CheckableItem
import app.livedata.ValueLiveData
import app.restclient.ApiFactory
import app.state.StateViewModel

class KioskProgramSetupViewModel : StateViewModel() {

    private val service: KioskRepository by lazy { KioskRepositoryImpl(ApiFactory.fetch(KioskApi::class.java)) }

    @JvmField var allPrograms: List<CheckableItem<RespKioskProgram>> = listOf()
    @JvmField val selectedPrograms = mutableSetOf<RespKioskProgram>()

    @JvmField val requestParams = MutableLiveData<ProgramReqParam>()
    private val programResults = requestParams.switchMap {
        resetLoading()
        liveData {
            emit(fetchPrograms(it))
        }
    }

    /**
     * allSelected takes the caller's flag as given; it is not worked out from allPrograms or
     * selectedPrograms.
     */
    fun updateCounts(autoCheck: Boolean) {
        selectedCount.value = selectedPrograms.size
        allSelected.value = autoCheck
    }

    @JvmField val keywords = MutableLiveData<String>()
    @JvmField val filteredPrograms = MediatorLiveData<List<CheckableItem<RespKioskProgram>>>().apply {
        // The observer for the final data
        val result = programResults.map { original ->
            val term = keywords.value
            // Matching is a case-insensitive substring test: "art" matches both "Art Club" and
            // "Smart Kids".
            if(!term.isNullOrEmpty()) original.filter { it.data.name.contains(term, true) }
            else original
        }
        addSource(result, ProgramListObserver(this@KioskProgramSetupViewModel))

        // This is for searching
        val searchResult = keywords.map { filterKeywords ->
            allPrograms.filter { it.data.name.contains(filterKeywords, true) }
        }
        addSource(searchResult, ProgramListObserver(this@KioskProgramSetupViewModel))
    }

    private suspend fun fetchPrograms(reqParams: ProgramReqParam): List<CheckableItem<RespKioskProgram>>{
        val result = service.loadKioskPrograms(reqParams.dateRange, reqParams.facilityIds)
        result.onSuccess(ProgramListMapper(this))
        result.onError(ProgramErrorHandler(this))

        // The list comes from the field that the success handler fills, not from result itself.
        return allPrograms
    }

    // Stats
    @JvmField val selectedCount = ValueLiveData(0)
    @JvmField val allSelected = ValueLiveData(false)
    @JvmField val hasPrograms = filteredPrograms.switchMap { ValueLiveData(it.isNotEmpty()) }
    @JvmField val hasSelection = selectedCount.switchMap { ValueLiveData(it > 0) }

    data class ProgramReqParam(val dateRange: String, val facilityIds: String)
}
