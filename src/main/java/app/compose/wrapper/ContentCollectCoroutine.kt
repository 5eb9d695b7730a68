package app.compose.wrapper

import androidx.compose.ui.platform.WrappedComposition
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body for a [WrappedComposition] that suspends on `g.s.j()`.
 */
internal class ContentCollectCoroutine(val composition: WrappedComposition) : suspend CoroutineScope.() -> Unit {
    /**
     * Runs until the awaited call returns; the scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        composition.g.s.j()
    }
}
