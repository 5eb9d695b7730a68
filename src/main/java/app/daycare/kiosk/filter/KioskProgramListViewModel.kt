/*
 * Loads today's programs for a kiosk list and keeps only those whose end time is still ahead. A
 * Pair posted to programRequest sets the content or swipe flags by its LoadingState. A fresh
 * liveData block then fetches with today's date and the pair's string, drops ended programs and
 * emits the rest, which programList relays through LiveListObserver. reapplyFilter runs the same
 * end-time filter again on the list already shown.
 */
package app.daycare.kiosk.filter

import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import anc.feature.daycare.repository.service.resp.ProgramVO
import app.daycare.api.ProgramApi
import app.daycare.repository.ProgramRepository
import app.daycare.repository.ProgramRepositoryImpl
import app.error.ErrorInfo
import app.restclient.ApiFactory
import app.restclient.Timezone
import app.state.LoadingState
import app.state.SwipeViewModel
import java.util.Calendar

class KioskProgramListViewModel : SwipeViewModel() {

    /**
     * Set to true by every setLoading call, whatever its argument, and set to false by
     * resetLoading or by a failed fetch.
     */
    @JvmField val loading2 = MutableLiveData<Boolean>(false)

    private val service: ProgramRepository by lazy { ProgramRepositoryImpl(ApiFactory.fetch(ProgramApi::class.java)) }

    val formatter by lazy { Timezone.current() }

    // Fetch Programs
    @JvmField val programRequest = MutableLiveData<Pair<LoadingState, String>>()
    val programs = programRequest.switchMap {
        when (it.first) {
            LoadingState.CONTENT_LOADING -> resetLoading()
            LoadingState.SWIPE_LOADING -> {
                swipeRefreshing.value = true
                swipeLoading.value = false
                swipeEnabled.value = false
            }

            else -> {}
        }

        liveData<List<ProgramVO>> {
            var programs: List<ProgramVO> = listOf()
            var error: ErrorInfo? = null

            // Only the calendar day is sent to the service; the end-time check further down works
            // to the minute.
            val dateToday = formatter.format(Calendar.getInstance().time, "yyyy-MM-dd")
            val result = service.loadPrograms(dateToday, it.second)

            result.onSuccess {
                programs = it
            }
            result.onError {
                error = it
            }

            // On failure an empty list is still emitted, so programList is cleared rather than
            // left holding old programs, and the flags below turn swipeLoading on and the content
            // flags off.
            if(error == null) {
                programs = removeEndedPrograms(programs)
                emit(programs)
                setLoading(programs.isNotEmpty())
            } else emit(listOf())

            if(error != null) {
                swipeLoading.value = true
                contentLoading.value = false
                contentEnabled.value = false
                swipeRefreshing.value = false
                loading2.value = false
            }
        }
    }

    // Final list
    @JvmField val programList = MediatorLiveData<List<ProgramVO>>().apply {
        addSource(programs, LiveListObserver(this@KioskProgramListViewModel))
    }

    override fun setLoading(state: Boolean) {
        super.setLoading(state)
        loading2.value = true
    }

    override fun resetLoading() {
        super.resetLoading()
        loading2.value = false
    }

    /**
     * Drops programs that have ended since the list was set, without making a new request; an
     * empty or unset list is left alone, so setLoading is not called for it.
     */
    fun reapplyFilter() {
        if(programList.value.isNullOrEmpty()) return

        programList.value?.let {
            val filtered = removeEndedPrograms(it)
            programList.value = filtered
            setLoading(filtered.isNotEmpty())
        }
    }

    private fun removeEndedPrograms(programs: List<ProgramVO>): List<ProgramVO> {
        if(programs.isEmpty()) return programs

        // Formatting and then parsing back with the programs' own pattern drops seconds, so the
        // comparison is to the minute; hh with a means a 12-hour clock.
        val currentDate = formatter.format(Calendar.getInstance().time, "yyyy-MM-dd hh:mm a")
        val currentDateObj = formatter.parse(currentDate, "yyyy-MM-dd hh:mm a")
        Log.i("KioskProgramListViewModel", "Current time: $currentDate")

        return programs.filter {
            val eventDate = it.datetimeRange.fullEndDateTimeStr
            Log.i("KioskProgramListViewModel", "Date string $eventDate")

            if(eventDate.isBlank()) return@filter false

            // If the current time fails to parse, every program is dropped; so is a program whose
            // end time does not parse.
            val eventDateObj = formatter.parse(eventDate, "yyyy-MM-dd hh:mm a") ?: return@filter false

            // Keep only programs that have not ended yet
            currentDateObj?.before(eventDateObj) == true
        }
    }
}
