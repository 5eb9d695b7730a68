package anc.feature.user.view.login2;

import d.v.d0;

import kotlin.jvm.internal.Intrinsics;

public final class ClearFlagObserver implements d0 {

    public final LoginViewModel viewModel;

    public ClearFlagObserver(final LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object obj) {
        LoginViewModel viewModel = this.viewModel;
        Boolean it = (Boolean) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // A null value fails this check; false leaves trainerData unchanged.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it) {
            viewModel.trainerData.j(Boolean.FALSE);
        }
    }

}
