package anc.feature.user.view.login2

import androidx.lifecycle.LiveDataScope
import app.core.Resource
import app.core.Status

/**
 * The body of LoginViewModel.loginWayResult (started by CoroutineMapper): loads the organization's
 * login ways, keeps the way found in LoginViewModel.loginWays and emits the outcome.
 */
class LoadLoginWayCollector(private val viewModel: LoginViewModel) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Resource<Any?>>) {
        val manager = viewModel.loginWayManager.value
        val result = manager.loadLoginWays()
        viewModel.loginWays.value = if (result.status == Status.SUCCESS) listOf(manager.currentWay) else emptyList()
        scope.emit(result)
    }
}
