/*
 * Watches a Boolean stream and, each time it emits true, resets the view model's trainerData to
 * false; a false emission changes nothing.
 */
package anc.feature.user.view.login2;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ClearFlagObserver implements Observer {

    public final LoginViewModel viewModel;

    public ClearFlagObserver(final LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginViewModel viewModel = this.viewModel;
        Boolean it = (Boolean) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // A null emission throws here, before the value is unboxed for the test below.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it) {
            viewModel.trainerData.setValue(Boolean.FALSE);
        }
    }

}
