package app.daycare.detail.callbacks;

import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity;
import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivityViewModel;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for the swipe refresh layout.
 * This listener is triggered when the user swipes down the refresh layout, prompting a data reload.
 *
 * @property activity The current [ProgramDetailActivity] instance.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final ProgramDetailActivity activity;

  public RefreshListener(ProgramDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRefresh() {
    ProgramDetailActivity activity = this.activity;
    int requestCode = ProgramDetailActivity.REQUEST_CODE;
    Intrinsics.checkNotNullParameter(activity, "this$0");

    // There is no setRefreshing(true) here, because SwipeRefreshLayout already shows its own
    // indicator when the user pulls down.
    activity.setControlsEnabled(false);

    ProgramDetailActivityViewModel viewModel = activity.viewModel;
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    }

    // This is the same reload signal RefreshRunnable sends. Swipe callbacks arrive on the main
    // thread, which setValue requires.
    viewModel.getLoadDataTrigger().setValue(null);
  }
}
