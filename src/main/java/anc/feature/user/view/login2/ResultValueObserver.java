/*
 * Copies the trainer field of each emitted Trainer into the view model's trainerData LiveData.
 */
package anc.feature.user.view.login2;

import app.user.model.Trainer;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ResultValueObserver implements Observer {

    public final LoginViewModel viewModel;

    public ResultValueObserver(final LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginViewModel viewModel = this.viewModel;
        Trainer trainer = (Trainer) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The inner value is passed through as is, so a null trainer field clears trainerData.
        viewModel.trainerData.setValue(trainer.trainer);
    }

}
