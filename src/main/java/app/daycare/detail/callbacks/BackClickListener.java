package app.daycare.detail.callbacks;

import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class implements the [OnClickListener] interface and handles the back button click event in the program detail screen.
 *
 * @param activity the [ProgramDetailActivity] instance
 */
public final class BackClickListener implements View.OnClickListener {
  public final ProgramDetailActivity activity;

  public BackClickListener(ProgramDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    ProgramDetailActivity activity = this.activity;
    int requestCode = ProgramDetailActivity.REQUEST_CODE;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // Goes through the dispatcher rather than finishing directly, so registered
    // OnBackPressedCallbacks handle the press first.
    activity.getOnBackPressedDispatcher().onBackPressed();
  }
}
