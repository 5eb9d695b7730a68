/*
 * Loads a program's kid summary and kid list, keeps them in a shared roster, and answers status,
 * filter and search requests against that roster. Each trigger LiveData is wired through switchMap
 * to a liveData block, so a new trigger value starts one run of that block and the paired result
 * LiveData emits its outcome. loadDataTrigger must fire and succeed first, because the status,
 * filter and search blocks read roster and fall back to empty lists or no-ops while it is null.
 * Status summaries are written onto the kid objects held in roster, so later filter and search
 * results show them.
 */
package anc.feature.daycare.ui.fragment.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import anc.feature.daycare.repository.service.CustomerStatusSummaryReq
import anc.feature.daycare.repository.service.resp.KidVO
import anc.feature.daycare.repository.service.resp.ProgramVO
import app.core.Resource
import app.core.Status
import app.daycare.api.CustomerStatusApi
import app.daycare.api.ProgramApi
import app.daycare.repository.CustomerStatusRepositoryImpl
import app.daycare.repository.KidStatusFilter
import app.daycare.repository.ProgramData
import app.daycare.repository.ProgramDetailRepositoryImpl
import app.daycare.repository.ProgramKidRepository
import app.daycare.repository.StatusSummaryService
import app.error.ErrorInfo
import app.restclient.ApiFactory

class ProgramDetailActivityViewModel(private val program: ProgramVO) : ViewModel() {

    /**
     * Built on first access, so no API object is fetched until a load actually runs.
     */
    private val programRepository by lazy {
        ProgramDetailRepositoryImpl(ApiFactory.fetch(ProgramApi::class.java)) as ProgramKidRepository
    }
    private val customerStatusRepository by lazy {
        CustomerStatusRepositoryImpl(ApiFactory.fetch(
            CustomerStatusApi::class.java)) as StatusSummaryService
    }

    val loadDataTrigger = MutableLiveData<Void>()

    val loadDataResult: LiveData<Resource<ProgramData>> =
        loadDataTrigger.switchMap {
            liveData {
                val kidRepository = programRepository
                // The kid list is only requested after the summary call succeeds, so an ERROR
                // result carries either the summary error or the kid-list error, whichever failed
                // first.
                val summaryResponse = kidRepository.loadKidSummary(program.id,
                    program.sessionDateId)
                var error: ErrorInfo? = null

                if (summaryResponse.status == Status.SUCCESS) {
                    val kidResponse =
                        kidRepository.loadKidsForProgram(program.id, program.sessionDateId)

                    if (kidResponse.status == Status.SUCCESS) {
                        val kidSummary = summaryResponse.data
                        val kids = kidResponse.data

                        // A successful status with a null body on either call becomes an ERROR
                        // with code 0 instead of a SUCCESS with missing data.
                        if (kidSummary != null && kids != null) {
                            // Replaced on each successful load; on failure the previous roster
                            // stays and is still used by the other triggers.
                            roster = ProgramData(kidSummary, kids)
                        } else {
                            error = ErrorInfo(0, "data is null")
                        }
                    } else {
                        error = kidResponse.error
                    }

                } else {
                    error = summaryResponse.error
                }

                if (error != null) {
                    emit(Resource(Status.ERROR, null, error))
                } else {
                    // roster here is the object just assigned, since error stays null only on that
                    // branch.
                    emit(Resource(Status.SUCCESS, roster, null))
                }

            }
        }

    /**
     * Written only by the load block and null until the first successful load, so the blocks below
     * treat it as optional.
     */
    var roster: ProgramData? = null

    val statusTrigger = MutableLiveData<List<CustomerStatusSummaryReq>>()

    // emits 0 when the status summaries were applied to the kids, -1 when loading failed
    val loadStatusResult: LiveData<Resource<Int>> = statusTrigger.switchMap {
        liveData {
            val statusResponse = customerStatusRepository.loadStatusSummaries(it)
            if (statusResponse.status == Status.SUCCESS) {
                val statusSum = statusResponse.data
                val kids = roster?.kids
                // Each summary goes to the kid whose id equals its customerId; summaries with no
                // matching kid are dropped, and kids without a summary keep their old value. With
                // no roster yet, nothing is written but 0 is still emitted.
                if (kids != null && statusSum != null) {
                    statusSum.forEach {sum ->
                        val kid = kids.find { it.id == sum.customerId }
                        kid?.statusSummary = sum
                    }
                }

                emit(Resource(Status.SUCCESS, 0, null))
            } else {
                emit(Resource(Status.SUCCESS, -1, null))
            }

        }
    }

    var filter: KidStatusFilter = KidStatusFilter.TOTAL
    val filterTrigger = MutableLiveData<Void>()
    val filterDataResult: LiveData<List<KidVO>> =
        filterTrigger.switchMap {
            liveData {

                // Uses the filter field as it is when the block runs, so set filter before firing
                // filterTrigger; no roster gives an empty list.
                val kidList = roster?.getKids(filter)

                emit(kidList ?: emptyList())

            }
        }

    val searchTrigger = MutableLiveData<String>()
    val searchDataResult: LiveData<List<KidVO>> =
        searchTrigger.switchMap { searchString ->
            liveData {
                // Splitting on single spaces leaves empty pieces for repeated spaces, which the
                // blank filter removes. For example, "  Ann   Lee Smith " gives terms Ann, Lee,
                // Smith, cut to Ann and Lee, which match kids whose first name contains Ann and
                // whose last name contains Lee, ignoring case. A blank query returns every kid.
                val kidList = roster?.let { roster ->
                    var searchTerms = searchString.trim().split(" ").asSequence()
                        .map { term -> term.trim() }
                        .filterNot { it.isBlank() }
                        .toList()

                    // only the first two terms are used: first name and last name
                    if (searchTerms.size > 2) {
                        searchTerms = searchTerms.take(2)
                    }

                    val foundKids = if (searchTerms.isNotEmpty()) {
                        if (searchTerms.size == 1) {
                            val term = searchTerms.first()
                            roster.kids.filter {
                                it.firstName.contains(term, ignoreCase = true) ||
                                        it.lastName.contains(term, ignoreCase = true)
                            }
                        } else {
                            roster.kids.filter {
                                val firstTerm = searchTerms.first()
                                val lastTerm = searchTerms.last()
                                it.firstName.contains(firstTerm, ignoreCase = true) &&
                                        it.lastName.contains(lastTerm, ignoreCase = true)
                            }
                        }
                    } else {
                        roster.kids
                    }

                    // Every branch, including the blank-query case, ends sorted by the roster's
                    // comparator.
                    val sortedList =
                        foundKids.sortedWith(roster.sortComparator)

                    sortedList
                }

                emit(kidList ?: emptyList())

            }

        }


}
