/*
 * Error branch of a check-in Resource, registered by CheckInResultObserver. It shows an ErrorToast
 * for the given ErrorInfo on the activity, passes a CheckInResumeAction for that same activity,
 * and returns Unit.
 */
package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskCheckInActivity;

import app.error.ErrorInfo;
import app.ui.ErrorToast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CheckInErrorHandler extends Lambda implements Function1 {
    public final KioskCheckInActivity this$0;

    public CheckInErrorHandler(KioskCheckInActivity kioskCheckInActivity) {
        super(1);
        this.this$0 = kioskCheckInActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-ErrorInfo argument fails the cast, and null fails the check below.
        ErrorInfo errorInfo = (ErrorInfo) obj;
        Intrinsics.checkNotNullParameter(errorInfo, "error");
        new ErrorToast(errorInfo, this.this$0, new CheckInResumeAction(this.this$0)).show();
        return Unit.INSTANCE;
    }
}
