/*
 * Bridges RecyclerView scroll-state callbacks into a producer scope. Invoking it registers a
 * listener that offers Unit to the scope's channel when scrolling settles to idle. It then
 * suspends until the channel closes, and at that point the remover detaches the listener.
 */
package app.resources.scroll

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose

// Producer body of the flow: emits Unit every time the list stops scrolling.
class ScrollStoppedAsFlow(private val recyclerView: RecyclerView) {

    suspend operator fun invoke(scope: ProducerScope<Unit>) {
        val listener = ScrollStateListener(scope)
        recyclerView.addOnScrollListener(listener)
        scope.awaitClose(ScrollListenerRemover(recyclerView, listener))
    }

    class ScrollListenerRemover(
        private val recyclerView: RecyclerView,
        private val listener: ScrollStateListener
    ) : () -> Unit {
        override fun invoke() {
            recyclerView.removeOnScrollListener(listener)
        }
    }

    class ScrollStateListener(private val channel: SendChannel<Unit>) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // trySend never suspends, so a full or closed channel drops the signal instead of
                // blocking the scroll callback.
                channel.trySend(Unit)
            }
        }
    }
}
