package app.daycare.detail.callbacks;

import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the refreshing state of the activity to the given flag.
 *
 * @property activity The current [ProgramDetailActivity] instance.
 * @property flag The new refreshing state.
 */
public final class ToggleRefreshRunnable implements Runnable {
  public final ProgramDetailActivity activity;
  public final boolean flag;

  public ToggleRefreshRunnable(ProgramDetailActivity activity, boolean flag) {
    this.activity = activity;
    this.flag = flag;
  }

  @Override
  public final void run() {
    ProgramDetailActivity activity = this.activity;
    boolean flag = this.flag;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // The flag is fixed at construction, so the state applied is the one chosen when the runnable
    // was posted, not when it runs.
    ProgramDetailActivity.setRefreshing(activity, flag);
  }
}
