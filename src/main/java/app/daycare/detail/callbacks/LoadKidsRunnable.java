/*
 * Wraps the activity's loadKids call in a Runnable so it can be posted to a view or handler and
 * run later. It keeps no state beyond the activity reference.
 */
package app.daycare.detail.callbacks;

import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that loads the kids.
 *
 * @property activity The current [ProgramDetailActivity] instance.
 */
public final class LoadKidsRunnable implements Runnable {
  public final ProgramDetailActivity activity;

  public LoadKidsRunnable(ProgramDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    ProgramDetailActivity activity = this.activity;
    int requestCode = ProgramDetailActivity.REQUEST_CODE;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.loadKids();
  }
}
