package app.daycare.detail.callbacks;

import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result of an activity and reloads the kids if the result code is OK.
 * This callback is used to trigger a reload of the kid list after an external activity completes successfully.
 *
 * @property activity The current [ProgramDetailActivity] instance.
 */
public final class ActivityResultListener implements ActivityResultCallback {
  public final ProgramDetailActivity activity;

  public ActivityResultListener(ProgramDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(Object obj) {
    ProgramDetailActivity activity = this.activity;
    ActivityResult activityResult = (ActivityResult) obj;
    int requestCode = ProgramDetailActivity.REQUEST_CODE;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // -1 is Activity.RESULT_OK. Cancelled or any other result codes leave the list as it is, so
    // only a successful return reloads kids.
    if (activityResult.getResultCode() == -1) {
      activity.reloadKids();
    }
  }
}
