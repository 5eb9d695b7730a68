/*
 * Sends the login screen on to the dashboard only when the launched activity returns result code
 * -1 (Activity.RESULT_OK). A null result or any other code, such as 0 for a cancel, leaves the
 * screen where it is.
 */
package anc.feature.user.view.login2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultObserver implements ActivityResultCallback {

    public final LoginHomeBaseActivity activity;

    public ActivityResultObserver(final LoginHomeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        LoginHomeBaseActivity activity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Integer num = null;
        if (activityResult != null) {
            num = activityResult.getResultCode();
        }
        if (num != null && num.intValue() == -1) {
            activity.gotoDashboard2();
        }
    }

}
