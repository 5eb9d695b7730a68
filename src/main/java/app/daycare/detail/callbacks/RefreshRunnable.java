/*
 * Starts a manual reload of the program data. It shows the swipe-refresh spinner, disables the
 * activity's controls and then fires the view model's load trigger, so observers of that LiveData
 * can reload.
 */
package app.daycare.detail.callbacks;

import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity;
import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivityViewModel;

import app.daycare.binding.ProgramDetailBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that shows the refreshing indicator and triggers a reload of the program data.
 *
 * @property activity The current [ProgramDetailActivity] instance.
 */
public final class RefreshRunnable implements Runnable {
  public final ProgramDetailActivity activity;

  public RefreshRunnable(ProgramDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    ProgramDetailActivity activity = this.activity;
    int requestCode = ProgramDetailActivity.REQUEST_CODE;
    Intrinsics.checkNotNullParameter(activity, "this$0");

    ProgramDetailBinding binding = activity.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }

    // setValue delivers to active observers at once, so the spinner and disabled controls are set
    // first. SummaryObserver, when it receives a result, turns both back.
    binding.refreshLayout.setRefreshing(true);
    activity.setControlsEnabled(false);

    ProgramDetailActivityViewModel viewModel = activity.viewModel;
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    }

    // setValue must be called on the main thread, unlike postValue. The null value only serves as
    // a signal.
    viewModel.getLoadDataTrigger().setValue(null);
  }
}
