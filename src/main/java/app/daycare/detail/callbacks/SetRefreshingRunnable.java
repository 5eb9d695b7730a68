package app.daycare.detail.callbacks;

import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Delegates to [ProgramDetailActivity.setRefreshing] with the given flag.
 *
 * @property activity The current [ProgramDetailActivity] instance.
 * @property flag The new refreshing state.
 */
public final class SetRefreshingRunnable implements Runnable {
  public final ProgramDetailActivity activity;
  public final boolean flag;

  public SetRefreshingRunnable(ProgramDetailActivity activity, boolean flag) {
    this.activity = activity;
    this.flag = flag;
  }

  @Override
  public final void run() {
    ProgramDetailActivity activity = this.activity;
    boolean flag = this.flag;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // Same effect as ToggleRefreshRunnable. SearchEmptyLambda posts it with a flag that is true
    // only for non-empty text.
    ProgramDetailActivity.setRefreshing(activity, flag);
  }
}
