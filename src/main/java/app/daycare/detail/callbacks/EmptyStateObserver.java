package app.daycare.detail.callbacks;

import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity;

import android.view.View;

import androidx.lifecycle.Observer;

import app.daycare.binding.ProgramDetailBinding;

import com.pelvivio.anetcheckin.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes the kid list, shows it and toggles the "no matching kids" view when it is empty.
 *
 * @property activity the [ProgramDetailActivity] instance
 */
public final class EmptyStateObserver implements Observer {
  public final ProgramDetailActivity activity;

  public EmptyStateObserver(ProgramDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * A null list fails the not-null check before the kid list or any view is updated.
   */
  @Override
  public final void onChanged(Object obj) {
    ProgramDetailActivity activity = this.activity;
    List list = (List) obj;
    int requestCode = ProgramDetailActivity.REQUEST_CODE;
    Intrinsics.checkNotNullParameter(activity, "this$0");

    Intrinsics.checkNotNullExpressionValue(list, "it");

    activity.setKids(list);

    // An empty list makes the empty view VISIBLE. Any other list hides it with GONE, so it takes no
    // space.
    boolean visible = list.isEmpty();

    ProgramDetailBinding binding = activity.binding;
    if (binding != null) {
      // The no-matching-kids text is set again on every change, not only when the list is empty.
      binding.emptyText.setText(activity.getString(R.string.daycare_no_matching_kids));
      ProgramDetailBinding binding2 = activity.binding;
      if (binding2 != null) {
        binding2.emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
  }
}
