package app.daycare.detail.callbacks;

import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity;

import androidx.lifecycle.Observer;

import app.core.Resource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes changes to a resource and refreshes the kids adapter if the count is zero.
 *
 * @property activity The current [ProgramDetailActivity] instance.
 */
public final class ZeroCountObserver implements Observer {
  public final ProgramDetailActivity activity;

  public ZeroCountObserver(ProgramDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    ProgramDetailActivity activity = this.activity;
    Resource resource = (Resource) obj;
    int requestCode = ProgramDetailActivity.REQUEST_CODE;
    Intrinsics.checkNotNullParameter(activity, "this$0");

    Integer num = (Integer) resource.data;
    // Null data is ignored. Only a count of exactly zero redraws every row; any other count leaves
    // the adapter alone.
    if (num != null) {
      if (num.intValue() == 0) {
        activity.getKidsAdapter().notifyDataSetChanged();
      }
    }
  }
}
