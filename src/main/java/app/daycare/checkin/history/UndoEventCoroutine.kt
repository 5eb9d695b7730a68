package app.daycare.checkin.history

import androidx.lifecycle.LiveDataScope
import anc.feature.daycare.view.kid.checkin.history.HistoryView
import app.core.Resource
import kotlin.coroutines.Continuation

/**
 * Runs inside a liveData builder and emits at most one result, taken from the fragment's
 * repository.
 */
internal suspend fun LiveDataScope<Resource<Boolean>>.undoEvent(it: HistoryItem, fragment: HistoryView) {
    val response = it.startTime?.let { startTime ->
        HistoryView.repositoryOf(fragment).updateKidStatus(startTime, it.eventId)
    }
    // nothing is emitted when the item has no start time or the repository gave no result
    if (response != null) emit(response as Resource<Boolean>)
}

/**
 * The liveData block of one undo (HistoryUndoMapper): runs undoEvent for the history row.
 */
class UndoEventCoroutine(
    private val item: HistoryItem,
    private val fragment: HistoryView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (LiveDataScope<Resource<Boolean>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<Boolean>>) = scope.undoEvent(item, fragment)
}
