package app.daycare.detail.callbacks;

import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the refreshing state of the activity off.
 *
 * @property activity The current [ProgramDetailActivity] instance.
 */
public final class HideLoadingRunnable implements Runnable {
  public final ProgramDetailActivity activity;

  public HideLoadingRunnable(ProgramDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    ProgramDetailActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // Always passes false. ReloadPostLambda posts it, so the spinner stops on the UI thread after
    // earlier queued view work.
    ProgramDetailActivity.setRefreshing(activity, false);
  }
}
