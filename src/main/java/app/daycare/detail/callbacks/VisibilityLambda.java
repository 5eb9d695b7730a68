/*
 * Maps a Boolean onto the divider's visibility, reading the activity's binding at each call rather
 * than storing it.
 */
package app.daycare.detail.callbacks;

import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity;

import android.view.View;

import app.daycare.binding.ProgramDetailBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the divider view when called with true and hides it otherwise.
 *
 * @param activity the [ProgramDetailActivity] instance
 */
public final class VisibilityLambda extends Lambda implements Function1 {
  public final ProgramDetailActivity activity;

  public VisibilityLambda(ProgramDetailActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object obj) {
    boolean flag = (boolean) obj;
    ProgramDetailBinding binding = this.activity.binding;

    // Calling this before binding is assigned throws instead of changing the view.
    if (binding != null) {
      // GONE rather than INVISIBLE removes the divider from layout, so neighbouring views close
      // the gap. A null argument already throws on unboxing at the cast above.
      binding.divider.setVisibility(flag ? View.VISIBLE : View.GONE);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    return Unit.INSTANCE;
  }
}
