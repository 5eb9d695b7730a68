/*
 * Emits the outcome of LoginViewModel.loadLoginWays, whether success or failure, as the single
 * value of the LiveData block it runs in.
 */
package anc.feature.user.view.login2

import androidx.lifecycle.LiveDataScope
import app.core.Resource

/**
 * The body of LoginViewModel.loginWayResult (started by CoroutineMapper): loads the organization's
 * login ways and emits the outcome.
 */
class LoadLoginWayCollector(private val viewModel: LoginViewModel) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Resource<Any?>>) {
        scope.emit(viewModel.loadLoginWays())
    }
}
