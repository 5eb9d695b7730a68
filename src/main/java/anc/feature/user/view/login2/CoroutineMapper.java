/*
 * Maps each input, which it ignores, to a new coroutine-backed LiveData built from a
 * LoadLoginWayCollector over the login view model.
 */
package anc.feature.user.view.login2;

import androidx.arch.core.util.Function;
import androidx.lifecycle.CoroutineLiveDataKt;

public final class CoroutineMapper<I, O> implements Function {

    public final LoginViewModel viewModel;

    public CoroutineMapper(final LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object obj) {
        return CoroutineLiveDataKt.liveData(
                new LoadLoginWayCollector(this.viewModel)
        );
    }
}
