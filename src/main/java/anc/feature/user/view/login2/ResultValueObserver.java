package anc.feature.user.view.login2;

import app.user.model.Trainer;

import d.v.d0;

import kotlin.jvm.internal.Intrinsics;

public final class ResultValueObserver implements d0 {

    public final LoginViewModel viewModel;

    public ResultValueObserver(final LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object obj) {
        LoginViewModel viewModel = this.viewModel;
        Trainer trainer = (Trainer) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The trainer must be non-null; only its trainer field is forwarded.
        viewModel.trainerData.j(trainer.trainer);
    }

}
