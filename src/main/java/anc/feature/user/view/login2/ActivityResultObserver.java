package anc.feature.user.view.login2;

import d.b.e.a;
import d.b.e.b;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultObserver implements b {

    public final LoginHomeBaseActivity activity;

    public ActivityResultObserver(final LoginHomeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        LoginHomeBaseActivity activity = this.activity;
        a activityResult = (a) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Integer num = null;
        if (activityResult != null) {
            num = activityResult.g;
        }
        // Only -1, the value of Activity.RESULT_OK, leads to the dashboard; a null result or any
        // other code does nothing.
        if (num != null && num.intValue() == -1) {
            activity.gotoDashboard2();
        }
    }

}
