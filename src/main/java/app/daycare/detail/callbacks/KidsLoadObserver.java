/*
 * Receives each new kid list from the LiveData it observes and hands it to the activity for
 * display. It then sets the activity's empty state from the view model's roster rather than from
 * the received list.
 */
package app.daycare.detail.callbacks;

import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity;
import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivityViewModel;

import androidx.lifecycle.Observer;

import app.daycare.repository.ProgramData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that shows the loaded kid list and updates the empty state.
 *
 * @property activity the [ProgramDetailActivity] instance
 */
public final class KidsLoadObserver implements Observer {

  public final ProgramDetailActivity activity;

  public KidsLoadObserver(ProgramDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    ProgramDetailActivity activity = this.activity;
    List list = (List) obj;
    int requestCode = ProgramDetailActivity.REQUEST_CODE;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullExpressionValue(list, "it");
    activity.setKids(list);

    list.isEmpty();

    ProgramDetailActivityViewModel viewModel = activity.viewModel;
    if (viewModel != null) {
      ProgramData data = viewModel.getRoster();
      // The empty state follows the whole roster. With no roster, or a roster without kids, it is
      // true. A received list that is empty while the roster still has kids gives false.
      activity.setEmptyState(data == null ? true : data.kids.isEmpty());
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    }
  }
}
